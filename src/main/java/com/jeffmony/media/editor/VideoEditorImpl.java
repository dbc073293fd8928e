/*
 * Wraps a native video editing engine behind IVideoEditor: the constructor obtains a native
 * handle, and the editing and playback methods check that handle and forward to a matching private
 * native method with the handle as first argument. A handle of 0 marks an editor that was never
 * created or has already been destroyed, and then those calls return null, -1, false or nothing.
 * Surface and layout events from a PreviewSurfaceView attached through setSurfaceView are
 * forwarded too, with the layout size taking precedence over the surface size. Results come back
 * through private callback methods: editor, player-state and capture callbacks are posted to the
 * main thread, while render callbacks run on the calling thread.
 */
package com.jeffmony.media.editor;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.jeffmony.media.VideoRenderListener;
import com.jeffmony.media.effect.EffectListener;
import com.jeffmony.media.effect.InputType;
import com.jeffmony.media.util.DeviceUtils;
import com.jeffmony.media.view.PreviewSurfaceView;

import java.io.File;
import java.util.List;

/**
 * 视频编辑器的具体实现类
 */
public class VideoEditorImpl implements IVideoEditor, PreviewSurfaceView.SurfaceViewCallback,
        PreviewSurfaceView.OnLayoutChanged {

    /**
     * Only one capture listener is held; capture() overwrites it, so a capture callback goes to
     * whichever listener is stored when its posted task runs.
     */
    private VideoCaptureListener mVideoCaptureListener;
    private VideoRenderListener mVideoRenderListener;
    private VideoEditorListener mVideoEditorListener;
    /**
     * Handle returned by create(); 0 means there is no native editor, either because create()
     * returned 0 or because destroy() has run, and it turns every guarded method into a no-op.
     */
    private long mId = 0;

    /**
     * Layout size from onLayout; both stay 0 until a layout arrives, and surfaceChanged then falls
     * back to the surface's own size.
     */
    private int mSurfaceWidth;
    private int mSurfaceHeight;
    /**
     * Bound to the main looper so posted listener callbacks run on the UI thread, whatever thread
     * reported them.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public VideoEditorImpl() {
        // No check follows: if create() returns 0, the instance stays inert and the guarded
        // methods return their sentinels.
        mId = create();
    }

    @Override
    public MediaClip getClip(int index) {
        if (mId == 0)
            return null;

        return getClip(mId, index);
    }

    @Override
    public void updateClip(int index, MediaClip clip, ClipListener listener) {
        if (mId == 0)
            return;

        // Any rejected argument returns without invoking the listener, so the caller gets no
        // callback at all.
        if (listener == null)
            return;

        if (clip == null)
            return;

        updateClip(mId, index, clip, listener);
    }

    @Override
    public int getClipCount() {
        // -1 signals a missing native editor rather than a clip count.
        if (mId == 0)
            return -1;

        return getClipCount(mId);
    }

    @Override
    public List<MediaClip> getClips() {
        if (mId == 0)
            return null;

        return getClips(mId);
    }

    @Override
    public int getClipIndex(int position) {
        if (mId == 0)
            return -1;

        return getClipIndex(mId, position);
    }

    @Override
    public void insertClip(int index, MediaClip clip, ClipListener listener) {
        if (mId == 0)
            return;

        if (listener == null)
            return;

        if (clip == null)
            return;

        // A null path, or a path with no file on disk, drops the clip silently, and the listener
        // is never called.
        if (clip.getPath() == null)
            return;

        File file = new File(clip.getPath());
        if (!file.exists())
            return;

        // Mutates the caller's clip: on devices DeviceUtils reports as low-end, media-codec use is
        // switched off before the native insert sees the clip.
        if (DeviceUtils.isLowDevice()) {
            clip.setUseMediaCodec(false);
        }

        insertClip(mId, index, clip, listener);
    }

    @Override
    public void insertClip(MediaClip clip, ClipListener listener) {
        // Index -1 is passed through unchanged; the null, path and file checks of the indexed
        // overload still apply.
        insertClip(-1, clip, listener);
    }

    @Override
    public void surfaceCreate(SurfaceHolder surfaceHolder) {
        if (mId == 0)
            return;

        surfaceCreate(mId, surfaceHolder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
        if (mId == 0)
            return;

        // The holder is fixed to the reported surface size before native sees the change. Example:
        // after onLayout(1080, 1920), a change to 720x1280 still hands 1080x1920 to native; with
        // no layout yet (either dimension 0), 720x1280 is used.
        surfaceHolder.setFixedSize(w, h);
        if (mSurfaceWidth != 0 && mSurfaceHeight != 0) {
            surfaceChanged(mId, mSurfaceWidth, mSurfaceHeight);
        } else {
            surfaceChanged(mId, w, h);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (mId == 0)
            return;

        surfaceDestroy(mId);
    }

    @Override
    public boolean isPlaying() {
        if (mId == 0)
            return false;

        return isPlaying(mId);
    }

    @Override
    public long getCurrentPosition() {
        if (mId == 0)
            return -1;

        return getCurrentPosition(mId);
    }

    @Override
    public long getVideoDuration() {
        if (mId == 0)
            return -1;

        return getVideoDuration(mId);
    }

    @Override
    public long getVideoTime(int clipIndex, int timeUs) {
        if (mId == 0)
            return -1;

        return getVideoTime(mId, clipIndex, timeUs);
    }

    @Override
    public void updateCurrentFrame() {
        if (mId == 0)
            return;

        updateCurrentFrame(mId);
    }

    @Override
    public void play() {
        if (mId == 0)
            return;

        play(mId);
    }

    @Override
    public void seek(int timeUs) {
        // Delegates with clip index -1 for a seek that names no clip.
        seek(-1, timeUs);
    }

    @Override
    public void seek(int clipIndex, int timeUs) {
        if (mId == 0)
            return;

        seek(mId, clipIndex, timeUs);
    }

    @Override
    public void seekComplete() {
        if (mId == 0)
            return;

        seekComplete(mId);
    }

    @Override
    public void pause() {
        if (mId == 0)
            return;

        pause(mId);
    }

    @Override
    public void prepare() {
        // Prepares starting from clip 0.
        prepare(0);
    }

    @Override
    public void prepare(int clipIndex) {
        if (mId == 0)
            return;

        prepare(mId, clipIndex);
    }

    @Override
    public int getCurrentClipIndex() {
        if (mId == 0)
            return -1;

        return getCurrentClipIndex(mId);
    }

    @Override
    public int refreshFrame() {
        if (mId == 0)
            return -1;

        return refreshFrame(mId);
    }

    @Override
    public int capture(int width, int height, VideoCaptureListener listener) {
        // The error codes let callers tell failures apart: -1 means no editor, -2 a non-positive
        // size such as 0x720, and -3 no listener; otherwise the native result is returned.
        if (mId == 0)
            return -1;

        if (width <= 0 || height <= 0)
            return -2;

        if (listener == null)
            return -3;

        // Stored before the native call so that a callback produced during captureFrame already
        // finds the listener.
        mVideoCaptureListener = listener;
        return captureFrame(mId, width, height);
    }

    @Override
    public void onLayout(int width, int height) {
        // Without a native editor the layout size is not remembered either, so later
        // surfaceChanged calls use the surface size.
        if (mId == 0)
            return;

        // Remembered so that later surfaceChanged calls use the layout size, and pushed to native
        // at once as the frame size.
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        setFrameSize(mId, width, height);
    }

    @Override
    public void setVideoEditorListener(VideoEditorListener videoEditorListener) {
        // Not guarded by the handle, so a listener can be set even after destroy. It is read when
        // each posted callback runs, so clearing it drops callbacks that are still queued.
        mVideoEditorListener = videoEditorListener;
    }

    @Override
    public void setVideoRenderListener(VideoRenderListener videoRenderListener) {
        mVideoRenderListener = videoRenderListener;
    }

    @Override
    public void setSurfaceView(PreviewSurfaceView previewSurfaceView) {
        // Registers this object for both surface lifecycle and layout callbacks; a null view is
        // ignored.
        if (previewSurfaceView != null) {
            previewSurfaceView.addSurfaceCallback(this);
            previewSurfaceView.setOnLayoutChanged(this);
        }
    }

    @Override
    public int addEffect(String path) {
        // Defaults the input type to InputType.FILE.
        return addEffect(path, InputType.FILE);
    }

    @Override
    public int addEffect(String path, InputType type) {
        if (mId == 0)
            return -1;

        // Native receives the enum's ordinal, so reordering the InputType constants changes what
        // existing calls mean. A null type throws NullPointerException here.
        return addEffect(mId, path, type.ordinal());
    }

    @Override
    public void updateEffect(int index, String path, InputType type) {
        if (mId == 0)
            return;

        // Uses the same ordinal mapping as addEffect.
        updateEffect(mId, index, path, type.ordinal());
    }

    @Override
    public void deleteEffect(int index) {
        if (mId == 0)
            return;

        deleteEffect(mId, index);
    }

    @Override
    public void updateEffectTime(int index, int startUs, int endUs) {
        if (mId == 0)
            return;

        updateEffectTime(mId, index, startUs, endUs);
    }

    @Override
    public int addFilter(String path) {
        // needRGBA defaults to true.
        return addFilter(path, true);
    }

    @Override
    public int addFilter(String path, boolean needRGBA) {
        if (mId == 0)
            return -1;

        return addFilter(mId, path, needRGBA);
    }

    @Override
    public void updateFilter(int index, String path, boolean needRGBA) {
        if (mId == 0)
            return;

        updateFilter(mId, index, path, needRGBA);
    }

    @Override
    public void updateFilterIntensity(int index, int intensity) {
        if (mId == 0)
            return;

        updateFilterIntensity(mId, index, intensity);
    }

    @Override
    public void updateFilterTime(int index, int startUs, int endUs) {
        if (mId == 0)
            return;

        updateFilterTime(mId, index, startUs, endUs);
    }

    @Override
    public void deleteFilter(int index) {
        if (mId == 0)
            return;

        deleteFilter(mId, index);
    }

    @Override
    public int addAudioEffect(String path, AudioEffectListener listener) {
        if (mId == 0)
            return -1;

        // Uses the same -1/-2/-3 scheme as capture: a null or empty path gives -2 and a missing
        // listener gives -3.
        if (TextUtils.isEmpty(path))
            return -2;

        if (listener == null)
            return -3;

        return addAudioEffect(mId, path, listener);
    }

    @Override
    public void updateAudioEffect(int index, String path, AudioEffectListener listener) {
        if (mId == 0)
            return;

        if (TextUtils.isEmpty(path))
            return;

        if (listener == null)
            return;

        updateAudioEffect(mId, index, path, listener);
    }

    @Override
    public void updateAudioEffect(int index, int startUs, int endUs, AudioEffectListener listener) {
        if (mId == 0)
            return;

        // Empty or reversed ranges are dropped silently, e.g. startUs 500000 with endUs 500000;
        // the other update overloads do no range check.
        if (startUs >= endUs)
            return;

        if (listener == null)
            return;

        updateAudioEffect(mId, index, startUs, endUs, listener);
    }

    @Override
    public void updateAudioEffect(int index, float volume, AudioEffectListener listener) {
        if (mId == 0)
            return;

        if (listener == null)
            return;

        updateAudioEffect(mId, index, volume, listener);
    }

    @Override
    public void updateAudioEffect(int index, float lvolume, float rvolume, AudioEffectListener listener) {
        if (mId == 0)
            return;

        if (listener == null)
            return;

        updateAudioEffect(mId, index, lvolume, rvolume, listener);
    }

    @Override
    public void updateAudioEffect(int index, int offset) {
        if (mId == 0)
            return;

        // The only audio-effect update that takes no listener; it checks nothing beyond the
        // handle.
        updateAudioEffect(mId, index, offset);
    }

    @Override
    public void deleteAudioEffect(int index, AudioEffectListener listener) {
        if (mId == 0)
            return;

        deleteAudioEffect(mId, index, listener);
    }

    @Override
    public void addMusic(String path, EffectListener listener) {
        // Unlike the audio-effect methods, path and listener are not checked here and reach native
        // as given.
        if (mId == 0)
            return;

        addMusic(mId, path, listener);
    }

    @Override
    public void updateMusic(int index, String path, EffectListener listener) {
        if (mId == 0)
            return;

        updateMusic(mId, index, path, listener);
    }

    @Override
    public void deleteMusic(int index, EffectListener listener) {
        if (mId == 0)
            return;

        deleteMusic(mId, index, listener);
    }

    @Override
    public void updateClipTime(int index, int startUs, int endUs, ClipListener listener) {
        if (mId == 0)
            return;

        if (listener == null)
            return;

        // startUs and endUs are not compared here, unlike in updateAudioEffect's range overload.
        updateClipTime(mId, index, startUs, endUs, listener);
    }

    @Override
    public void moveTo(int fromIndex, int toIndex, ClipListener listener) {
        if (mId == 0)
            return;

        if (listener == null)
            return;

        moveTo(mId, fromIndex, toIndex, listener);
    }

    @Override
    public void replaceClip(int index, MediaClip clip, ClipListener listener) {
        if (mId == 0)
            return;

        if (listener == null)
            return;

        if (clip == null)
            return;

        replaceClip(mId, index, clip, listener);
    }

    @Override
    public void removeClip(int index, boolean deleteFile, ClipListener listener) {
        if (mId == 0)
            return;

        if (listener == null)
            return;

        removeClip(mId, index, deleteFile, listener);
    }

    @Override
    public void removeClip(int index, ClipListener listener) {
        // Passes deleteFile as true.
        removeClip(index, true, listener);
    }

    @Override
    public void removeAllClips(boolean deleteFile, ClipListener listener) {
        if (mId == 0)
            return;

        if (listener == null)
            return;

        removeAllClips(mId, deleteFile, listener);
    }

    @Override
    public void swap(int fromIndex, int toIndex,ClipListener listener) {
        if (mId == 0)
            return;

        if (listener == null)
            return;

        swap(mId, fromIndex, toIndex, listener);
    }

    @Override
    public void setFrameRate(int fps) {
        if (mId == 0)
            return;

        setFrameRate(mId, fps);
    }

    @Override
    public void setLoop(boolean loop) {
        if (mId == 0)
            return;

        setLoop(mId, loop);
    }

    @Override
    public void setDraftPath(String path) {
        if (mId == 0)
            return;

        setDraftPath(mId, path);
    }

    @Override
    public void setThumbnailDirectory(String directory) {
        if (mId == 0)
            return;

        setThumbnailDirectory(mId, directory);
    }

    @Override
    public String saveDraft() {
        if (mId == 0)
            return null;

        return saveDraft(mId);
    }

    @Override
    public void destroy() {
        if (mId == 0)
            return;

        // The handle is cleared after the native destroy, so a second destroy and every later
        // guarded call become no-ops instead of reusing a released handle.
        destroy(mId);
        mId = 0;
    }

    /**
     * Package-private, unlike the other callbacks; it posts so the listener receives position and
     * duration on the main thread.
     */
    void onPosition(int position, int duration) {
        mMainHandler.post(() -> {
            if (null != mVideoEditorListener) {
                mVideoEditorListener.onPosition(position, duration);
            }
        });
    }

    void onMessage(int type, int code, int value) {
        mMainHandler.post(() -> {
            if (null != mVideoEditorListener) {
                mVideoEditorListener.onMessage(type, code, value);
            }
        });
    }

    private void onPlayerState(int state) {
        mMainHandler.post(() -> {
            if (null != mVideoEditorListener) {
                // Only codes 10000 to 10004 map to a PlayerState; any other code is dropped
                // without a callback.
                if (state == 10000) {
                    mVideoEditorListener.onPlayerStateChanged(PlayerState.FIRST_FRAME);
                } else if (state == 10001) {
                    mVideoEditorListener.onPlayerStateChanged(PlayerState.PLAYED);
                } else if (state == 10002) {
                    mVideoEditorListener.onPlayerStateChanged(PlayerState.PAUSED);
                } else if (state == 10003) {
                    mVideoEditorListener.onPlayerStateChanged(PlayerState.STOPPED);
                } else if (state == 10004) {
                    mVideoEditorListener.onPlayerStateChanged(PlayerState.COMPLETED);
                }
            }
        });
    }

    /**
     * The EGL callbacks are not posted. They run on the thread that reports them, as a GL context
     * is bound to the thread that made it current.
     */
    private void onCreateEGLContext() {
        if (mVideoRenderListener != null) {
            mVideoRenderListener.onCreateEGLContext();
        }
    }

    private void onDestroyEGLContext() {
        if (mVideoRenderListener != null) {
            mVideoRenderListener.onDestroyEGLContext();
        }
    }

    private void onCreateEGLWindow() {
        if (mVideoRenderListener != null) {
            mVideoRenderListener.onCreateEGLWindow();
        }
    }

    private void onDestroyEGLWindow() {
        if (mVideoRenderListener != null) {
            mVideoRenderListener.onDestroyEGLWindow();
        }
    }

    private void onComplete() {
        mMainHandler.post(() -> {
            if (null != mVideoEditorListener) {
                mVideoEditorListener.onComplete();
            }
        });
    }

    /**
     * Runs synchronously because its return value is the result. Without a render listener, the
     * input texture is returned unchanged.
     */
    private int onDrawFrame(int texture, int width, int height) {
        if (mVideoRenderListener != null) {
            return mVideoRenderListener.onDrawFrame(texture, width, height);
        } else {
            return texture;
        }
    }

    /**
     * Posted like the other editor callbacks, so an error raised off the main thread still reaches
     * the listener on the UI thread.
     */
    private void onError(int posType, int errorType, String msg) {
        mMainHandler.post(() -> {
            if (null != mVideoEditorListener) {
                mVideoEditorListener.onError(posType, errorType, msg);
            }
        });
    }

    /**
     * The bitmap goes to the listener held when the posted task runs, which may be a newer one if
     * capture() was called again in between.
     */
    private void onCaptureFrameComplete(Bitmap bitmap) {
        mMainHandler.post(() -> {
            if (null != mVideoCaptureListener) {
                mVideoCaptureListener.onComplete(bitmap);
            }
        });
    }

    private void onCaptureFrameFailed(int width, int height, String msg) {
        mMainHandler.post(() -> {
            if (null != mVideoCaptureListener) {
                mVideoCaptureListener.onFailed(width, height, msg);
            }
        });
    }

    /**
     * Every native method except create takes the handle as its first argument; the public
     * wrappers call them only once the handle is non-zero.
     */
    private native long getVideoTime(long id, int clipIndex, int timeUs);

    private native void updateClip(long id, int index, MediaClip clip, ClipListener listener);

    private native int getClipCount(long id);

    private native List<MediaClip> getClips(long id);

    private native int getClipIndex(long id, int position);

    private native MediaClip getClip(long id, int index);

    /**
     * Returns the handle stored in mId; the constructor is its only caller.
     */
    private native long create();

    private native boolean isPlaying(long id);

    private native long getCurrentPosition(long id);

    private native long getVideoDuration(long id);

    private native void updateCurrentFrame(long id);

    private native void play(long id);

    private native void seek(long id, int clipIndex, int timeUs);

    private native void seekComplete(long id);

    private native void pause(long id);

    private native void prepare(long id, int clipIndex);

    private native int getCurrentClipIndex(long id);

    private native int refreshFrame(long id);

    private native void surfaceCreate(long id, Surface surface);

    private native void surfaceChanged(long id, int w, int h);

    private native void surfaceDestroy(long id);

    private native void insertClip(long id, int index, MediaClip clip, ClipListener listener);

    /**
     * capture() returns this value directly as the caller's result.
     */
    private native int captureFrame(long id, int width, int height);

    private native void updateEffect(long id, int index, String path, int type);

    private native int addEffect(long id, String path, int type);

    private native void updateEffectTime(long id, int index, int startUs, int endUs);

    private native void deleteEffect(long id, int index);

    private native int addFilter(long id, String path, boolean needRGBA);

    private native void updateFilter(long id, int index, String path, boolean needRGBA);

    private native void updateFilterIntensity(long id, int index, int intensity);

    private native void updateFilterTime(long id, int index, int startUs, int endUs);

    private native void deleteFilter(long id, int index);

    private native int addAudioEffect(long id, String path, AudioEffectListener listener);

    private native void updateAudioEffect(long id, int index, String path, AudioEffectListener listener);

    private native void updateAudioEffect(long id, int index, int startUs, int endUs, AudioEffectListener listener);

    private native void updateAudioEffect(long id, int index, float volume, AudioEffectListener listener);

    private native void updateAudioEffect(long id, int index, float lVolume, float rVolume, AudioEffectListener listener);

    private native void updateAudioEffect(long id, int index, int offset);

    private native void deleteAudioEffect(long id, int index, AudioEffectListener listener);

    private native void addMusic(long id, String path, EffectListener listener);

    private native void updateMusic(long id, int index, String path, EffectListener listener);

    private native void deleteMusic(long id, int index, EffectListener listener);

    private native void updateClipTime(long id, int index, int startUs, int endUs, ClipListener listener);

    private native void moveTo(long id, int fromIndex, int toIndex, ClipListener listener);

    private native void replaceClip(long id, int index, MediaClip clip, ClipListener listener);

    private native void removeClip(long id, int index, boolean deleteFile, ClipListener listener);

    private native void removeAllClips(long id, boolean deleteFile, ClipListener listener);

    private native void swap(long id, int fromIndex, int toIndex, ClipListener listener);

    private native void setFrameRate(long id, int fps);

    private native void setFrameSize(long id, int width, int height);

    private native void setLoop(long id, boolean loop);

    private native void setDraftPath(long id, String path);

    private native void setThumbnailDirectory(long id, String directory);

    private native String saveDraft(long id);

    /**
     * Called only from destroy(), which zeroes mId right after.
     */
    private native void destroy(long id);
}
