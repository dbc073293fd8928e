/*
 * Runnable that captures an OnSavedSizeListener and an int at construction, then calls
 * onSizeSelected with that int when run, so the call can be posted and run later.
 */
package video.slow.motion.speed.ui;

import video.slow.motion.speed.ui.fragment.SaveMenuFragment;

public final class VideoSpeedActivityRunnable implements Runnable {
    public final SaveMenuFragment.OnSavedSizeListener listener;
    public final int value;

    public VideoSpeedActivityRunnable(SaveMenuFragment.OnSavedSizeListener speedListener, int i) {
        this.listener = speedListener;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.onSizeSelected(this.value);
    }
}
