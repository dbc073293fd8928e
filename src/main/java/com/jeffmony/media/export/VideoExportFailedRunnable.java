package com.jeffmony.media.export;

/**
 * Final fields fix the two ints and text at construction; run forwards them unchanged to
 * onExportFailed.
 */
public final class VideoExportFailedRunnable implements Runnable {
    public final VideoExportImpl videoExport;
    public final int first;
    public final int second;
    public final String text;

    public VideoExportFailedRunnable(VideoExportImpl videoExportImpl, int i, int i2, String str) {
        this.videoExport = videoExportImpl;
        this.first = i;
        this.second = i2;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.videoExport.onExportFailed(this.first, this.second, this.text);
    }
}
