/*
 * Java wrapper around a native audio analyser identified by a handle. The constructor creates the
 * native object, setPath and startProcess forward to it, and destroy frees it. The native side
 * reports peak values, progress, a final peak list and errors through the private callback
 * methods. Each callback posts its report to the main thread for the listener given to
 * startProcess.
 */
package com.jeffmony.media.audio;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioInfoImpl implements IAudioInfo {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Native handle; 0 means not created or already destroyed, and every public method then
     * returns without doing anything.
     */
    private long mId = 0;
    private AudioInfoListener mAudioInfoListener;

    public AudioInfoImpl() {
        mId = create();
    }

    @Override
    public void destroy() {
        if (mId == 0) {
            return;
        }

        destroy(mId);
        mId = 0;
    }

    @Override
    public void setPath(String path) {
        if (mId == 0) {
            return;
        }

        // Empty paths and paths to missing files are dropped silently, with no error callback.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }

        setPath(mId, path);
    }

    @Override
    public void startProcess(AudioInfoListener listener) {
        if (mId == 0) {
            return;
        }

        if (listener == null) {
            return;
        }

        // Stored before the native call so any callback it triggers sees the listener.
        mAudioInfoListener = listener;

        startProcess(mId);
    }

    /////////////////////////////////////////////////////////////////
    ///////////////////////// native回调 /////////////////////////////
    /////////////////////////////////////////////////////////////////

    private void onPeekResult(final int peek) {
        mMainHandler.post(() -> {
            if (mAudioInfoListener != null) {
                mAudioInfoListener.onPeekResult(peek);
            }
        });
    }

    private void onProgress(final int progress) {
        mMainHandler.post(() -> {
            if (mAudioInfoListener != null) {
                mAudioInfoListener.onProgress(progress);
            }
        });
    }

    private void onResult(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }

        // Parses the '&'-separated list on the calling thread. For example "12&40&7" becomes [12,
        // 40, 7]. A string made only of separators, such as "&", splits to an empty array and is
        // dropped.
        String[] results = data.split("&");
        if (results.length <= 0) {
            return;
        }

        List<Integer> list = new ArrayList<>();
        for (String item : results) {
            list.add(Integer.valueOf(item));
        }

        mMainHandler.post(() -> {
            if (mAudioInfoListener != null) {
                mAudioInfoListener.onResult(list);
            }
        });
    }

    void onError(int module, int error, String msg) {
        mMainHandler.post(() -> {
            if (mAudioInfoListener != null) {
                mAudioInfoListener.onError(module, error, msg);
            }
        });
    }

    /////////////////////////////////////////////////////////////////
    ///////////////////////// native方法 /////////////////////////////
    /////////////////////////////////////////////////////////////////

    private native long create();

    private native void setPath(long id, String path);

    private native void startProcess(long id);

    private native void destroy(long id);
}
