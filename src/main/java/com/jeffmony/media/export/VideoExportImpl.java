package com.jeffmony.media.export;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jeffmony.media.effect.InputType;

/**
 * 视频导出的具体实现类. Wraps a native handle; 0 means not created or already cancelled, and every
 * call is then ignored.
 */
public class VideoExportImpl implements IVideoExport {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private long mId = 0;
    private ExportListener mExportListener;
    private VideoExportRenderListener mVideoRenderListener;

    public VideoExportImpl() {
        mId = create();
    }

    /**
     * Returns -1 without a handle, -2 for an empty draft, -3 for a null info, output path or
     * listener, otherwise the native result. The listener is stored before the native call so that
     * a quick completion already finds it.
     */
    @Override
    public int export(String draft, InputType type, ExportInfo info, ExportListener listener) {
        if (mId == 0)
            return -1;

        if (TextUtils.isEmpty(draft))
            return -2;

        if (info == null || TextUtils.isEmpty(info.getPath()) || listener == null)
            return -3;

        mExportListener = listener;
        return export(mId, draft, type.ordinal(), info);
    }

    /**
     * The handle and listener are cleared after the native cancel, so callbacks already posted are
     * dropped and a repeated cancel does nothing.
     */
    @Override
    public void cancel() {
        if (mId == 0)
            return;

        cancel(mId);
        mId = 0;
        mExportListener = null;
    }

    @Override
    public void setVideoRenderListener(VideoExportRenderListener listener) {
        mVideoRenderListener = listener;
    }

    /////////////////////////////////////////////////////////////////
    ///////////////////////// native回调 /////////////////////////////
    /////////////////////////////////////////////////////////////////

    /**
     * The listener is read when the posted task runs, so a cancel in between drops the event.
     */
    private void onExportProgress(float progress) {
        mMainHandler.post(() -> {
            if (mExportListener != null) {
                mExportListener.onExportProgress(progress);
            }
        });
    }

    private void onExportComplete() {
        mMainHandler.post(() -> {
            if (mExportListener != null) {
                mExportListener.onExportComplete();
            }
        });
    }

    void onExportFailed(int module, int errorCode, String msg) {
        mMainHandler.post(() -> {
            if (mExportListener != null) {
                mExportListener.onExportFailed(module, errorCode, msg);
            }
        });
    }

    /**
     * Like the editor's, the render callbacks run directly on the export thread.
     */
    private void onCreateEGLContext(int id) {
        if (mVideoRenderListener != null) {
            mVideoRenderListener.onCreateEGLContext(id);
        }
    }

    private void onCreateEGLWindow(int id) {
        if (mVideoRenderListener != null) {
            mVideoRenderListener.onCreateEGLWindow(id);
        }
    }

    private int onDrawFrame(int textureId, int width, int height, int timestamp) {
        if (mVideoRenderListener != null) {
            return mVideoRenderListener.onDrawFrame(textureId, width, height, timestamp);
        }
        return textureId;
    }

    private void onDestroyEGLWindow(int id) {
        if (mVideoRenderListener != null) {
            mVideoRenderListener.onDestroyEGLWindow(id);
        }
    }

    private void onDestroyEGLContext(int id) {
        if (mVideoRenderListener != null) {
            mVideoRenderListener.onDestroyEGLContext(id);
        }
    }

    /////////////////////////////////////////////////////////////////
    ///////////////////////// native方法 /////////////////////////////
    /////////////////////////////////////////////////////////////////

    private native long create();

    private native int export(long id, String draft, int type, ExportInfo info);

    private native void cancel(long id);
}
