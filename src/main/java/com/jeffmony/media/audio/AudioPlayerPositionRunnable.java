package com.jeffmony.media.audio;

/**
 * Captures both ints now so onPosition runs later with them, first then second.
 */
public final class AudioPlayerPositionRunnable implements Runnable {
    public final AudioPlayerImpl player;
    public final int first;
    public final int second;

    public AudioPlayerPositionRunnable(AudioPlayerImpl audioPlayerImpl, int i, int i2) {
        this.player = audioPlayerImpl;
        this.first = i;
        this.second = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.player.onPosition(this.first, this.second);
    }
}
