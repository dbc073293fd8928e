// Stand-in for the native media engine libmediasdk (missing), audio info part: a Robolectric shadow
// of AudioInfoImpl's native methods. It decodes no audio.
package com.jeffmony.media.engine;

import com.jeffmony.media.audio.AudioInfoImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Peaks without decoding: the file is read in blocks, each block's peak is its largest byte
 * magnitude. Reports progress in percent, then the highest peak, then all peaks "a&b&...".
 */
@Implements(AudioInfoImpl.class)
public class ShadowAudioInfoImpl {

    private static final int BLOCK = 1024;
    private static final int ERROR_FILE = -1;

    @RealObject
    private AudioInfoImpl mAudioInfo;
    private String mPath;

    @Implementation
    protected long create() {
        return Engine.newHandle();
    }

    @Implementation
    protected void setPath(long id, String path) {
        mPath = path;
    }

    @Implementation
    protected void destroy(long id) {
        mPath = null;
    }

    @Implementation
    protected void startProcess(long id) {
        if (mPath == null) {
            Engine.call(mAudioInfo, "onError", 0, ERROR_FILE, "no path");
            return;
        }
        long total = new File(mPath).length();
        StringBuilder peaks = new StringBuilder();
        int max = 0;
        int percent = -1;
        long done = 0;
        try (InputStream in = new FileInputStream(mPath)) {
            byte[] block = new byte[BLOCK];
            for (int n; (n = in.read(block)) > 0; ) {
                int peak = 0;
                for (int i = 0; i < n; i++) {
                    peak = Math.max(peak, Math.abs(block[i]));
                }
                max = Math.max(max, peak);
                peaks.append(peaks.length() == 0 ? "" : "&").append(peak);
                done += n;
                if (done * 100 / total != percent) {
                    percent = (int) (done * 100 / total);
                    Engine.call(mAudioInfo, "onProgress", percent);
                }
            }
        } catch (IOException e) {
            Engine.call(mAudioInfo, "onError", 0, ERROR_FILE, e.getMessage());
            return;
        }
        Engine.call(mAudioInfo, "onPeekResult", max);
        Engine.call(mAudioInfo, "onResult", peaks.toString());
    }
}
