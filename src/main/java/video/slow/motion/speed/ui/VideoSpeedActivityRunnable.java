package video.slow.motion.speed.ui;

/**
 * Holds the int captured at construction, so later changes by the caller are not seen.
 */
public final class VideoSpeedActivityRunnable implements Runnable {
    public final VideoSpeedActivity.SpeedListener listener;
    public final int value;

    public VideoSpeedActivityRunnable(VideoSpeedActivity.SpeedListener speedListener, int i) {
        this.listener = speedListener;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.onSpeedChanged(this.value);
    }
}
