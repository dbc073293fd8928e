package com.jeffmony.media.editor;

import com.jeffmony.media.VideoRenderListener;
import com.jeffmony.media.effect.EffectListener;
import com.jeffmony.media.effect.InputType;
import com.jeffmony.media.view.PreviewSurfaceView;

import java.util.List;

/**
 * 视频编辑器接口. Times are milliseconds, even where a parameter is named timeUs. In
 * VideoEditorImpl every call is ignored, or returns its sentinel, after destroy().
 */
public interface IVideoEditor {

    MediaClip getClip(int index);

    void updateClip(int index, MediaClip clip, ClipListener listener);

    int getClipCount();

    List<MediaClip> getClips();

    int getClipIndex(int position);

    void insertClip(int index, MediaClip clip, ClipListener listener);

    /**
     * Appends the clip after the last one.
     */
    void insertClip(MediaClip clip, ClipListener listener);

    boolean isPlaying();

    long getCurrentPosition();

    long getVideoDuration();

    long getVideoTime(int clipIndex, int timeUs);

    void updateCurrentFrame();

    void play();

    void seek(int timeUs);

    void seek(int clipIndex, int timeUs);

    void seekComplete();

    void pause();

    void prepare();

    void prepare(int clipIndex);

    int getCurrentClipIndex();

    int refreshFrame();

    /**
     * Captures the current frame at width by height. The bitmap arrives through the listener.
     */
    int capture(int width, int height, VideoCaptureListener listener);

    void setVideoEditorListener(VideoEditorListener videoEditorListener);

    void setVideoRenderListener(VideoRenderListener videoRenderListener);

    void setSurfaceView(PreviewSurfaceView previewSurfaceView);

    /**
     * @return 特效id, 失败返回负数
     */
    int addEffect(String path);

    int addEffect(String path, InputType type);

    void updateEffect(int index, String path, InputType type);

    void deleteEffect(int index);

    void updateEffectTime(int index, int startUs, int endUs);

    int addFilter(String path);

    int addFilter(String path, boolean needRGBA);

    void updateFilter(int index, String path, boolean needRGBA);

    void updateFilterIntensity(int index, int intensity);

    void updateFilterTime(int index, int startUs, int endUs);

    void deleteFilter(int index);

    /**
     * @return 音频特效id, 失败返回负数; the listener then receives the new total duration
     */
    int addAudioEffect(String path, AudioEffectListener listener);

    void updateAudioEffect(int index, String path, AudioEffectListener listener);

    void updateAudioEffect(int index, int startUs, int endUs, AudioEffectListener listener);

    void updateAudioEffect(int index, float volume, AudioEffectListener listener);

    void updateAudioEffect(int index, float lvolume, float rvolume, AudioEffectListener listener);

    void updateAudioEffect(int index, int offset);

    void deleteAudioEffect(int index, AudioEffectListener listener);

    /**
     * The new music id arrives through EffectListener.onEffectId.
     */
    void addMusic(String path, EffectListener listener);

    void updateMusic(int index, String path, EffectListener listener);

    void deleteMusic(int index, EffectListener listener);

    void updateClipTime(int index, int startUs, int endUs, ClipListener listener);

    void moveTo(int fromIndex, int toIndex, ClipListener listener);

    void replaceClip(int index, MediaClip clip, ClipListener listener);

    void removeClip(int index, boolean deleteFile, ClipListener listener);

    void removeClip(int index, ClipListener listener);

    void removeAllClips(boolean deleteFile, ClipListener listener);

    void swap(int fromIndex, int toIndex, ClipListener listener);

    void setFrameRate(int fps);

    void setLoop(boolean loop);

    void setDraftPath(String path);

    /**
     * Thumbnails are written here as one file per frame, named by the frame time.
     */
    void setThumbnailDirectory(String directory);

    /**
     * @return 草稿内容, which IVideoExport.export takes with InputType.BUFFER
     */
    String saveDraft();

    void destroy();
}
