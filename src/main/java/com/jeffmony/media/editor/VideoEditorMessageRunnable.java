package com.jeffmony.media.editor;

/**
 * Carries three ints to onMessage; argument order in run matches the constructor's order.
 */
public final class VideoEditorMessageRunnable implements Runnable {
    public final VideoEditorImpl editor;
    public final int first;
    public final int second;
    public final int third;

    public VideoEditorMessageRunnable(VideoEditorImpl videoEditorImpl, int i, int i2, int i3) {
        this.editor = videoEditorImpl;
        this.first = i;
        this.second = i2;
        this.third = i3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.editor.onMessage(this.first, this.second, this.third);
    }
}
