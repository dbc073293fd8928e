/*
 * Empty implementation of IAudioListener, so callers can override just the player callbacks they
 * need.
 */
package com.jeffmony.media.audio;

public class AudioListener implements IAudioListener {

    @Override
    public void onPrepared() {
    }

    @Override
    public void onPosition(int position, int duration) {

    }

    @Override
    public void onError(int module, int error, String errorMsg) {

    }
}
