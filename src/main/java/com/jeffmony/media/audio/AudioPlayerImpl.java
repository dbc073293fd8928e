/*
 * Java wrapper around a native audio player addressed by a handle from create(). Each control
 * method forwards to the matching native method. The native side reports prepared, position and
 * error events back through the callback methods, which post them to the main thread for the
 * current listener. After release the handle is 0 and every call becomes a no-op.
 */
package com.jeffmony.media.audio;

import android.os.Handler;
import android.os.Looper;

public class AudioPlayerImpl implements IAudioPlayer {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 0 means released or never created; isPlaying then reports false and the other controls
     * return early.
     */
    private long mId = 0;
    private AudioListener mAudioListener;

    public AudioPlayerImpl() {
        mId = create();
    }

    @Override
    public boolean isPlaying() {
        if (mId == 0) {
            return false;
        }

        return isPlaying(mId);
    }

    @Override
    public void pause() {
        if (mId == 0) {
            return;
        }

        pause(mId);
    }

    @Override
    public void prepare(String url) {
        if (mId == 0) {
            return;
        }

        // The url is passed on unchecked, unlike AudioInfoImpl.setPath, which tests that the file
        // exists.
        prepare(mId, url);
    }

    @Override
    public void release() {
        if (mId == 0) {
            return;
        }

        release(mId);
        mId = 0;

        // Clearing the listener means callbacks already posted but not yet run find null and are
        // skipped.
        mAudioListener = null;
    }

    @Override
    public void seek(int time) {
        if (mId == 0) {
            return;
        }

        seek(mId, time);
    }

    @Override
    public void setAudioListener(AudioListener listener) {
        // Null is ignored, so the listener can only be cleared by release().
        if (listener == null) {
            return;
        }

        mAudioListener = listener;
    }

    @Override
    public void setLoop(boolean isLoop) {
        if (mId == 0) {
            return;
        }

        setLoop(mId, isLoop);
    }

    @Override
    public void setSpeed(float speed) {
        if (mId == 0) {
            return;
        }

        // Speed and volume values reach the native side without any range check here.
        setSpeed(mId, speed);
    }

    @Override
    public void setVolume(int volume) {
        if (mId == 0) {
            return;
        }

        setVolume(mId, volume);
    }

    @Override
    public void start() {
        if (mId == 0) {
            return;
        }

        start(mId);
    }

    @Override
    public void stop() {
        if (mId == 0) {
            return;
        }

        stop(mId);
    }

    /////////////////////////////////////////////////////////////////
    ///////////////////////// native回调 /////////////////////////////
    /////////////////////////////////////////////////////////////////

    private void onPrepared() {
        // The listener is read when the posted task runs on the main thread, not when the native
        // side calls in.
        mMainHandler.post(() -> {
            if (mAudioListener != null) {
                mAudioListener.onPrepared();
            }
        });
    }

    void onPosition(final int cur, final int duration) {
        mMainHandler.post(() -> {
            if (mAudioListener != null) {
                mAudioListener.onPosition(cur, duration);
            }
        });
    }

    private void onError(int module, int error, String msg) {
        mMainHandler.post(() -> {
            if (mAudioListener != null) {
                mAudioListener.onError(module, error, msg);
            }
        });
    }

    /////////////////////////////////////////////////////////////////
    ///////////////////////// native方法 /////////////////////////////
    /////////////////////////////////////////////////////////////////

    private native long create();

    private native void prepare(long id, String path);

    private native boolean isPlaying(long id);

    private native void pause(long id);

    private native void release(long id);

    private native void seek(long id, int time);

    private native void setLoop(long id, boolean isLoop);

    private native void setSpeed(long id, float speed);

    private native void setVolume(long id, int volume);

    private native void start(long id);

    private native void stop(long id);
}
