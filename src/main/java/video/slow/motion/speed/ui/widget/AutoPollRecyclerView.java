/*
 * Scrolls a RecyclerView continuously by posting a runnable that scrolls a fixed step and then
 * posts itself again; it pauses while a finger is down and resumes on release. running tells
 * whether the chain is live. started records that startPolling was called at some point, and since
 * nothing clears it, lifting a finger resumes polling even after stopPolling.
 */
package video.slow.motion.speed.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {

    private boolean running;
    private boolean started;
    private int pollPosition = 0;
    private long pollDelay = 16;
    private int scrollAmount = 2;

    AutoPollRecyclerView.PollRunnable pollRunnable = new AutoPollRecyclerView.PollRunnable(this);

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public void startPolling() {
        // Removing the pending callback first prevents two reposting chains from running at once.
        if (running)
            stopPolling();
        started = true;
        running = true;
        // The first tick waits a fixed 16 ms; later ticks use pollDelay.
        postDelayed(pollRunnable, 16L);
    }

    public void stopPolling() {
        running = false;
        removeCallbacks(pollRunnable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                if (started)
                    startPolling();
                break;
            case MotionEvent.ACTION_DOWN:
                if (running)
                    stopPolling();
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setAutoPollTime(long time) {
        pollDelay = time;
    }

    public void setScrollNum(int num){
        scrollAmount = num;
    }

    private class PollRunnable implements Runnable {

        private final WeakReference<AutoPollRecyclerView> viewRef;

        public PollRunnable(AutoPollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            // The chain ends once the view is gone, stopped or detached; stopPolling also removes
            // the runnable already queued.
            if (view != null && view.running && view.started && view.isAttachedToWindow()) {
                // Both axes get the same step, and RecyclerView only scrolls along the axes its
                // layout manager supports.
                view.scrollBy(scrollAmount, scrollAmount);
                view.postDelayed(view.pollRunnable, pollDelay);
            }
        }

    }

}
