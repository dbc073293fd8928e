package video.slow.motion.speed.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import video.slow.motion.speed.curve.TimePoint;

/**
 * The curve editor's points on CurveSpeedView: the flat default once the duration is known, drags
 * kept between the neighbours and within 0.1x..10x, the ends pinned, added points in time order
 * and selected in place of the point selected before.
 */
@RunWith(RobolectricTestRunner.class)
public class CurveSpeedViewTest {
    private CurveSpeedView view;
    private float pad;
    private final List<TimePoint> moved = new ArrayList<>();
    private final List<TimePoint> added = new ArrayList<>();
    private final List<Object> selections = new ArrayList<>();
    private List<? extends TimePoint> curve;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pad = 12 * activity.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(activity);
        view = new CurveSpeedView(activity);
        root.addView(view, new FrameLayout.LayoutParams((int) (400 + 2 * pad), (int) (300 + 2 * pad)));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        view.setListener(new OnCurveListener() {
            public void onPointAdded(TimePoint point) { added.add(point); }
            public void onPointDelete(TimePoint point) { }
            public void onPointMoved(TimePoint point) { moved.add(point); }
            public void onPointSelected(TimePoint point, boolean selected) { selections.addAll(Arrays.asList(point, selected)); }
            public void onSeek(long pos) { }
            public void onSeekComplete() { }
            public void onCurveReset(List<? extends TimePoint> curves) { curve = curves; }
        });
        view.setDuration(10000);
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void dragsStayBetweenNeighboursWithinTheSpeedRangeAndEndsArePinned() {
        assertEquals(5, curve.size());
        float middleY = pad + 150;
        // The middle point (5000 ms) dragged far up and left stops at 10x and at its left
        // neighbour's time.
        drag(pad + 200, middleY, 0, -500);
        TimePoint middle = view.getTimePoint(2);
        assertSame(middle, moved.get(0));
        assertEquals(10f, middle.getSpeed(), 0f);
        assertEquals(2500, middle.getTime());
        // The first point dragged right and far down keeps time 0 and stops at 0.1x.
        drag(pad, middleY, pad + 300, 2000);
        TimePoint first = view.getFirstTimePoint();
        assertEquals(0.1f, first.getSpeed(), 0.001f);
        assertEquals(0, first.getTime());
    }

    @Test
    public void anAddedPointTakesItsPlaceInTimeOrder() {
        TimePoint point = new TimePoint(1f, 6000);
        view.addTimePoint(point);
        assertSame(point, added.get(0));
        assertEquals(3, view.indexOfTimePoint(point));
        assertEquals(5000, view.getTimePoint(2).getTime());
        assertEquals(7500, view.getTimePoint(4).getTime());
    }

    @Test
    public void anAddedPointIsSelectedInPlaceOfTheOneBefore() {
        // The playhead on the middle point selects it.
        view.setPosition(5000);
        TimePoint middle = view.getTimePoint(2);
        selections.clear();
        TimePoint point = new TimePoint(1f, 6000);
        view.addTimePoint(point);
        assertEquals(Arrays.asList(middle, false, point, true), selections);
    }
}
