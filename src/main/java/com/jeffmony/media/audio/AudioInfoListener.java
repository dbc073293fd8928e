/*
 * No-op base implementation of IAudioInfoListener; subclasses override only the callbacks they
 * need, and the rest do nothing.
 */
package com.jeffmony.media.audio;

import java.util.List;

public class AudioInfoListener implements IAudioInfoListener {
    @Override
    public void onPeekResult(int peek) {
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onResult(List<Integer> peekList) {

    }

    @Override
    public void onError(int module, int error, String msg) {

    }
}
