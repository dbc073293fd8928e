package com.jeffmony.media.editor;

/**
 * Fields are final, so onPosition always receives the values given at construction.
 */
public final class VideoEditorPositionRunnable implements Runnable {
    public final VideoEditorImpl editor;
    public final int first;
    public final int second;

    public VideoEditorPositionRunnable(VideoEditorImpl videoEditorImpl, int i, int i2) {
        this.editor = videoEditorImpl;
        this.first = i;
        this.second = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.editor.onPosition(this.first, this.second);
    }
}
