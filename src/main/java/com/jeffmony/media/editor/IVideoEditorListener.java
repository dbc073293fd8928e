package com.jeffmony.media.editor;

/**
 * Editor events. VideoEditorImpl delivers them on the main thread.
 */
public interface IVideoEditorListener {

    /**
     * @param position 播放位置 (ms, from the start of the timeline)
     * @param duration 总时长 (ms)
     */
    void onPosition(int position, int duration);

    void onMessage(int type, int code, int value);

    void onPlayerStateChanged(PlayerState playerState);

    void onComplete();

    void onError(int posType, int errorType, String msg);
}
