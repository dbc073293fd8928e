package com.jeffmony.media.editor;

/**
 * Result of an audio effect change. Every callback is a no-op; override only the events you need.
 */
public class AudioEffectListener {

    /**
     * @param handle 音频特效id
     * @param duration 变化后的总时长 (ms)
     */
    public void onSuccess(int handle, int position, int seg, int duration) {

    }

    public void onFailed(int errorCode) {

    }
}
