/*
 * Receives audio player callbacks: prepared, position with duration, and errors.
 */
package com.jeffmony.media.audio;

public interface IAudioListener {

    /**
     * 准备完成，native 到 java
     */
    void onPrepared();

    void onPosition(int cur, int duration);

    void onError(int module, int error, String msg);
}
