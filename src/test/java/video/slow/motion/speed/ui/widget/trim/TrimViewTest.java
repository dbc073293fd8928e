/*
 * Lays a TrimView out for a 10 000 ms clip and sends it raw touch events. One test taps a quarter
 * of the way along the strip and expects one seek near 2500 ms. The other starts a drag on the
 * left handle, cancels it, then drags the middle and checks that the range listener fired only for
 * the first drag.
 */
package video.slow.motion.speed.ui.widget.trim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The canvas editor's frame strip: a tap seeks to the time drawn under it, a cancelled handle
 * drag lets go of the handle.
 */
@RunWith(RobolectricTestRunner.class)
public class TrimViewTest {
    private TrimView trim;
    /**
     * 8 dp in pixels, the same padding the view uses when it places times and handles.
     */
    private float pad;
    private final List<Integer> seeks = new ArrayList<>();
    /**
     * Left values from onSeek, one per range change during a handle drag.
     */
    private final List<Integer> ranges = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pad = 8 * activity.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(activity);
        trim = new TrimView(activity);
        root.addView(trim, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        trim.setDuration(10000, 0);
        shadowOf(Looper.getMainLooper()).idle();
        trim.setOnSeekListener(seeks::add);
        trim.setOnBarSeekListener(new OnRangeSeekBarListener() {
            public void onSeek(int left, int right) { ranges.add(left); }
            public void onSeekComplete(int left, int right) { }
        });
    }

    private void send(int action, float x) {
        // Down and up are stamped with the current uptime from Robolectric's clock, and every
        // event sits at y = 2 * pad.
        long t = SystemClock.uptimeMillis();
        trim.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, pad * 2, 0));
    }

    @Test
    public void aTapSeeksToTheTimeDrawnUnderIt() {
        // onDraw puts time t at 1.5 * pad + t * (width - 3 * pad) / duration.
        float x = 1.5f * pad + (trim.getWidth() - 3 * pad) / 4;
        send(MotionEvent.ACTION_DOWN, x);
        send(MotionEvent.ACTION_UP, x);
        // The seek is only checked after a second of looper time, so a seek posted with a delay
        // still counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, seeks.size());
        // A delta of 1 allows for float-to-int rounding of the tapped time.
        assertEquals(2500, seeks.get(0), 1);
    }

    @Test
    public void aCancelledHandleDragLetsGoOfTheHandle() {
        // One pixel inside the padding, which grabs the left handle.
        send(MotionEvent.ACTION_DOWN, pad + 1);
        send(MotionEvent.ACTION_MOVE, pad + 20);
        send(MotionEvent.ACTION_CANCEL, pad + 20);
        // The move gives one onSeek, and the cancel adds none.
        assertEquals(1, ranges.size());
        // A later drag in the middle of the strip, away from both handles, moves none.
        float middle = trim.getWidth() / 2f;
        send(MotionEvent.ACTION_DOWN, middle);
        send(MotionEvent.ACTION_MOVE, middle + 20);
        send(MotionEvent.ACTION_UP, middle + 20);
        // The count stays at one, so the cancelled drag left no handle held that this middle drag
        // could move.
        assertEquals(1, ranges.size());
    }
}
