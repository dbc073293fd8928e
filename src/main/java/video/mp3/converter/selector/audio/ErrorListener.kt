/*
 * Handles errors from the audio preview player by building text from the error codes and returning
 * false.
 */
package video.mp3.converter.selector.audio

import android.media.MediaPlayer

class ErrorListener internal constructor() : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        StringBuilder().append("onError what: ").append(what).append("  extra:").append(extra)
        return false
    }
}
