// Stand-in for the native media engine libmediasdk (missing), editor part: a Robolectric shadow of
// VideoEditorImpl's native methods. A renderer is not rebuilt: it draws nothing.
package com.jeffmony.media.engine;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.jeffmony.media.editor.AudioEffectListener;
import com.jeffmony.media.editor.ClipListener;
import com.jeffmony.media.editor.IVideoThumbnailListener;
import com.jeffmony.media.editor.MediaClip;
import com.jeffmony.media.editor.VideoEditorImpl;
import com.jeffmony.media.effect.EffectListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the clip list (size and duration read from each file), answers and changes it as asked
 * (the timeline is the clips' spans one after another), writes plain grey thumbnails,
 * keeps effect configs by id, saves them as the draft, and plays a clock in place of frames:
 * states 10000/10001/10002/10004 and onPosition(position, duration) in ms on the timeline.
 * Listener callbacks arrive on the main thread.
 */
@Implements(VideoEditorImpl.class)
public class ShadowVideoEditorImpl {

    /** One tick of the play clock. */
    private static final int FRAME_MS = 40;
    /** Longest side of a thumbnail; the video is scaled down to it. */
    private static final int THUMB_MAX = 160;
    private static final int ERROR_FILE = -1;

    @RealObject
    private VideoEditorImpl mEditor;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<MediaClip> mClips = new ArrayList<>();
    /** {start, end} in the source of each clip, in ms. */
    private final List<int[]> mSpans = new ArrayList<>();
    private final Map<Integer, String> mEffects = new LinkedHashMap<>();
    private final Map<Integer, String> mAudioEffects = new LinkedHashMap<>();
    private final Map<Integer, String> mMusic = new LinkedHashMap<>();
    private int mNextId;
    private String mDraftPath;
    private String mThumbnailDirectory;
    private boolean mLoop;
    private boolean mPlaying;
    private long mPosition;
    private long mLastTick;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            mPosition += now - mLastTick;
            mLastTick = now;
            int duration = duration();
            if (mPosition >= duration && !mLoop) {
                mPosition = duration;
                mPlaying = false;
                onPosition();
                Engine.call(mEditor, "onPlayerState", 10004);
                Engine.call(mEditor, "onComplete");
                return;
            }
            mPosition = duration > 0 ? mPosition % duration : 0;
            onPosition();
            mMainHandler.postDelayed(this, FRAME_MS);
        }
    };

    @Implementation
    protected long create() {
        return Engine.newHandle();
    }

    @Implementation
    protected void destroy(long id) {
        mMainHandler.removeCallbacks(mTick);
        mPlaying = false;
        mClips.clear();
        mSpans.clear();
    }

    @Implementation
    protected void insertClip(long id, int index, MediaClip clip, ClipListener listener) {
        int[] info = Engine.readInfo(clip.getPath());
        if (info == null) {
            mMainHandler.post(() -> listener.onFailed(ERROR_FILE));
            return;
        }
        int at = index < 0 || index > mClips.size() ? mClips.size() : index;
        mClips.add(at, clip);
        mSpans.add(at, span(clip, info));
        clipReady(clip, info, listener);
    }

    @Implementation
    protected void updateClip(long id, int index, MediaClip clip, ClipListener listener) {
        int[] info = Engine.readInfo(clip.getPath());
        if (info == null || index < 0 || index >= mClips.size()) {
            mMainHandler.post(() -> listener.onFailed(ERROR_FILE));
            return;
        }
        mClips.set(index, clip);
        mSpans.set(index, span(clip, info));
        mPosition = Math.min(mPosition, duration());
        clipReady(clip, info, listener);
    }

    @Implementation
    protected MediaClip getClip(long id, int index) {
        return index >= 0 && index < mClips.size() ? mClips.get(index) : null;
    }

    @Implementation
    protected int getClipCount(long id) {
        return mClips.size();
    }

    @Implementation
    protected List<MediaClip> getClips(long id) {
        return new ArrayList<>(mClips);
    }

    @Implementation
    protected long getVideoDuration(long id) {
        return duration();
    }

    @Implementation
    protected void replaceClip(long id, int index, MediaClip clip, ClipListener listener) {
        updateClip(id, index, clip, listener);
    }

    /** The clip's new {start, end} in its source, within the file as insertClip reads it. */
    @Implementation
    protected void updateClipTime(long id, int index, int startUs, int endUs, ClipListener listener) {
        int[] info = valid(index) ? Engine.readInfo(mClips.get(index).getPath()) : null;
        if (info != null) {
            mClips.get(index).setStartTime(startUs);
            mClips.get(index).setEndTime(endUs);
            mSpans.set(index, span(mClips.get(index), info));
        }
        changed(info != null, listener);
    }

    @Implementation
    protected void moveTo(long id, int fromIndex, int toIndex, ClipListener listener) {
        boolean ok = valid(fromIndex) && valid(toIndex);
        if (ok) {
            mClips.add(toIndex, mClips.remove(fromIndex));
            mSpans.add(toIndex, mSpans.remove(fromIndex));
        }
        changed(ok, listener);
    }

    @Implementation
    protected void swap(long id, int fromIndex, int toIndex, ClipListener listener) {
        boolean ok = valid(fromIndex) && valid(toIndex);
        if (ok) {
            Collections.swap(mClips, fromIndex, toIndex);
            Collections.swap(mSpans, fromIndex, toIndex);
        }
        changed(ok, listener);
    }

    @Implementation
    protected void removeClip(long id, int index, boolean deleteFile, ClipListener listener) {
        boolean ok = valid(index);
        if (ok) {
            MediaClip clip = mClips.remove(index);
            mSpans.remove(index);
            if (deleteFile) {
                new File(clip.getPath()).delete();
            }
        }
        changed(ok, listener);
    }

    @Implementation
    protected void removeAllClips(long id, boolean deleteFile, ClipListener listener) {
        while (!mClips.isEmpty()) {
            removeClip(id, 0, deleteFile, null);
        }
        changed(true, listener);
    }

    @Implementation
    protected void setThumbnailDirectory(long id, String directory) {
        mThumbnailDirectory = directory;
    }

    @Implementation
    protected void setDraftPath(long id, String path) {
        mDraftPath = path;
    }

    /**
     * The EGL callbacks run at once on the calling thread, as VideoEditorImpl expects.
     */
    @Implementation
    protected void surfaceCreate(long id, Surface surface) {
        Engine.call(mEditor, "onCreateEGLContext");
        Engine.call(mEditor, "onCreateEGLWindow");
    }

    @Implementation
    protected void surfaceChanged(long id, int w, int h) {
    }

    @Implementation
    protected void surfaceDestroy(long id) {
        Engine.call(mEditor, "onDestroyEGLWindow");
        Engine.call(mEditor, "onDestroyEGLContext");
    }

    /**
     * Empty body: the requested frame size is dropped and changes nothing, not even the size
     * captureFrame or the thumbnails use.
     */
    @Implementation
    protected void setFrameSize(long id, int width, int height) {
    }

    @Implementation
    protected void setLoop(long id, boolean loop) {
        mLoop = loop;
    }

    @Implementation
    protected void prepare(long id, int clipIndex) {
        mPosition = offset(clipIndex);
        Engine.call(mEditor, "onPlayerState", 10000);
        onPosition();
    }

    @Implementation
    protected void play(long id) {
        if (mPlaying || mClips.isEmpty()) {
            return;
        }
        if (mPosition >= duration()) {
            mPosition = 0;
        }
        mPlaying = true;
        mLastTick = SystemClock.uptimeMillis();
        Engine.call(mEditor, "onPlayerState", 10001);
        mMainHandler.postDelayed(mTick, FRAME_MS);
    }

    @Implementation
    protected void pause(long id) {
        mMainHandler.removeCallbacks(mTick);
        mPlaying = false;
        Engine.call(mEditor, "onPlayerState", 10002);
    }

    @Implementation
    protected boolean isPlaying(long id) {
        return mPlaying;
    }

    @Implementation
    protected long getCurrentPosition(long id) {
        return mPosition;
    }

    /**
     * A clip index of -1 seeks on the whole timeline, otherwise within that clip.
     */
    @Implementation
    protected void seek(long id, int clipIndex, int timeUs) {
        mPosition = Math.max(0, Math.min(offset(clipIndex) + timeUs, duration()));
        mLastTick = SystemClock.uptimeMillis();
        onPosition();
    }

    @Implementation
    protected void seekComplete(long id) {
        onPosition();
    }

    @Implementation
    protected int refreshFrame(long id) {
        return 0;
    }

    @Implementation
    protected int addEffect(long id, String path, int type) {
        mEffects.put(++mNextId, path);
        return mNextId;
    }

    @Implementation
    protected void updateEffect(long id, int index, String path, int type) {
        mEffects.put(index, path);
    }

    @Implementation
    protected int addAudioEffect(long id, String path, AudioEffectListener listener) {
        mAudioEffects.put(++mNextId, path);
        audioEffectDone(mNextId, listener);
        return mNextId;
    }

    @Implementation
    protected void updateAudioEffect(long id, int index, String path, AudioEffectListener listener) {
        mAudioEffects.put(index, path);
        audioEffectDone(index, listener);
    }

    @Implementation
    protected void deleteAudioEffect(long id, int index, AudioEffectListener listener) {
        mAudioEffects.remove(index);
        audioEffectDone(index, listener);
    }

    @Implementation
    protected void addMusic(long id, String path, EffectListener listener) {
        mMusic.put(++mNextId, path);
        musicDone(mNextId, listener);
    }

    @Implementation
    protected void updateMusic(long id, int index, String path, EffectListener listener) {
        mMusic.put(index, path);
        musicDone(index, listener);
    }

    @Implementation
    protected void deleteMusic(long id, int index, EffectListener listener) {
        mMusic.remove(index);
        musicDone(index, listener);
    }

    /**
     * A renderer draws the frame; this stand-in hands back a blank bitmap of the asked size.
     */
    @Implementation
    protected int captureFrame(long id, int width, int height) {
        Engine.call(mEditor, "onCaptureFrameComplete", Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        return 0;
    }

    /** JSONObject(Map) takes String keys only; the ids become their decimal text. */
    private static JSONObject json(Map<Integer, String> map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<Integer, String> e : map.entrySet()) {
            json.put(String.valueOf(e.getKey()), e.getValue());
        }
        return json;
    }

    /**
     * The draft is JSON of the clips and effect configs, also written to the draft path when one
     * is set.
     */
    @Implementation
    protected String saveDraft(long id) {
        JSONObject draft = new JSONObject();
        JSONArray clips = new JSONArray();
        try {
            for (int i = 0; i < mClips.size(); i++) {
                clips.put(new JSONObject().put("path", mClips.get(i).getPath())
                        .put("start", mSpans.get(i)[0]).put("end", mSpans.get(i)[1]));
            }
            draft.put("clips", clips).put("effects", json(mEffects))
                    .put("audioEffects", json(mAudioEffects)).put("music", json(mMusic));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String content = draft.toString();
        if (mDraftPath != null) {
            File file = new File(mDraftPath);
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(content.getBytes());
            } catch (IOException e) {
                // The content still goes to the export as a buffer.
            }
        }
        return content;
    }

    private void clipReady(MediaClip clip, int[] info, ClipListener listener) {
        mMainHandler.post(() -> {
            listener.onSize(info[1], info[2]);
            listener.onSuccess();
        });
        IVideoThumbnailListener thumbnails = clip.getThumbnailListener();
        if (clip.isExtractThumbnail() && clip.getThumbnailInterval() > 0 && thumbnails != null
                && mThumbnailDirectory != null) {
            writeThumbnails(clip, span(clip, info), info, thumbnails);
        }
    }

    /**
     * One file a frame time, t = start, start + interval, ... before end: width, height, then
     * ARGB_8888 pixels (plain grey, as no frame is decoded).
     */
    private void writeThumbnails(MediaClip clip, int[] span, int[] info, IVideoThumbnailListener listener) {
        int scale = Math.max(1, (Math.max(info[1], info[2]) + THUMB_MAX - 1) / THUMB_MAX);
        int width = Math.max(1, info[1] / scale);
        int height = Math.max(1, info[2] / scale);
        byte[] pixels = new byte[width * height * 4];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (byte) (i % 4 == 3 ? 0xff : 0x80);
        }
        File directory = new File(mThumbnailDirectory);
        directory.mkdirs();
        for (int time = span[0]; time < span[1]; time += clip.getThumbnailInterval()) {
            File file = new File(directory, String.valueOf(time));
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
                out.writeInt(width);
                out.writeInt(height);
                out.write(pixels);
            } catch (IOException e) {
                mMainHandler.post(() -> listener.onError(ERROR_FILE));
                return;
            }
            int frameTime = time;
            mMainHandler.post(() -> listener.onThumbnail(clip.getPath(), file.getAbsolutePath(), frameTime, width, height));
        }
        mMainHandler.post(listener::onComplete);
    }

    private boolean valid(int index) {
        return index >= 0 && index < mClips.size();
    }

    /** After a change of the list: the position stays on the timeline, and the listener hears of it. */
    private void changed(boolean ok, ClipListener listener) {
        mPosition = Math.min(mPosition, duration());
        if (listener != null) {
            mMainHandler.post(() -> {
                if (ok) {
                    listener.onSuccess();
                } else {
                    listener.onFailed(ERROR_FILE);
                }
            });
        }
    }

    private void audioEffectDone(int index, AudioEffectListener listener) {
        int duration = duration();
        if (listener != null) {
            mMainHandler.post(() -> listener.onSuccess(index, 0, 0, duration));
        }
    }

    private void musicDone(int index, EffectListener listener) {
        if (listener != null) {
            mMainHandler.post(() -> listener.onEffectId(index));
        }
    }

    private void onPosition() {
        Engine.call(mEditor, "onPosition", (int) mPosition, duration());
    }

    /**
     * The clip's {start, end} in the source; an end of 0 or past the file means the file's end.
     */
    private static int[] span(MediaClip clip, int[] info) {
        int end = clip.getEndTime() > 0 ? Math.min(clip.getEndTime(), info[0]) : info[0];
        return new int[]{Math.max(0, Math.min(clip.getStartTime(), end)), end};
    }

    private int offset(int clipIndex) {
        int offset = 0;
        for (int i = 0; i < clipIndex && i < mSpans.size(); i++) {
            offset += mSpans.get(i)[1] - mSpans.get(i)[0];
        }
        return offset;
    }

    private int duration() {
        return offset(mSpans.size());
    }
}
