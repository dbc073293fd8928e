package com.jeffmony.media.audio;

/**
 * Snapshots two ints and a string; run passes them to onError in constructor order.
 */
public final class AudioInfoErrorRunnable implements Runnable {
    public final AudioInfoImpl audioInfo;
    public final int first;
    public final int second;
    public final String text;

    public AudioInfoErrorRunnable(AudioInfoImpl audioInfoImpl, int i, int i2, String str) {
        this.audioInfo = audioInfoImpl;
        this.first = i;
        this.second = i2;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.audioInfo.onError(this.first, this.second, this.text);
    }
}
