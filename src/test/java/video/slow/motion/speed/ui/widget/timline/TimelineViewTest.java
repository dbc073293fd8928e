package video.slow.motion.speed.ui.widget.timline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.DimenUtils;
import unnamed.MediaItem;
import video.slow.motion.speed.ui.widget.audio.AudioItem;
import video.slow.motion.speed.ui.widget.audio.AudioItemView;
import video.slow.motion.speed.ui.widget.audio.AudioPanelView;
import video.slow.motion.speed.ui.widget.timline.speed.SpeedItem;

/**
 * The speed editor's sections on TimelineView: added at the cursor, at most 5, never overlapping,
 * none in the last second, their edges dragged; the time labels; an audio row of the add-music
 * editor placed and dragged along the timeline.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineViewTest {
    private Activity activity;
    private TimelineView timeline;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        timeline = new TimelineView(activity);
        root.addView(timeline, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        timeline.setDurationAndTime(10000, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<SpeedItem> sections() {
        List<SpeedItem> sections = new ArrayList<>();
        for (SpeedItem item : timeline.getSpeedItems()) {
            if (item.speed != 1.0f) {
                sections.add(item);
            }
        }
        return sections;
    }

    @Test
    public void sectionsAreCutAtTheNextOneAndStopAtFive() {
        int[] cursors = {4000, 3000, 2000, 1000, 0};
        for (int cursor : cursors) {
            timeline.setCurrentTime(cursor);
            timeline.addSpeedItem(cursor % 2000 == 0);
        }
        List<SpeedItem> sections = sections();
        assertEquals(5, sections.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(cursors[4 - i], sections.get(i).startTime);
            assertEquals(i % 2 == 0 ? 2.0f : 0.5f, sections.get(i).speed, 0f);
            if (i < 4) {
                assertTrue(sections.get(i).endTime <= sections.get(i + 1).startTime);
            }
        }
        // The 1x fillers make the whole list cover the clip without a hole.
        List<SpeedItem> all = timeline.getSpeedItems();
        assertEquals(10000, all.get(all.size() - 1).endTime);

        timeline.setCurrentTime(8500);
        timeline.addSpeedItem(true);
        assertEquals(5, sections().size());
        assertEquals(activity.getString(R.string.toast_speed_count_limit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noSectionInsideAnotherOrInTheLastSecond() {
        timeline.setCurrentTime(9000);
        timeline.addSpeedItem(true);
        assertNull(timeline.getSpeedItems());
        assertEquals(0, ShadowToast.shownToastCount());

        timeline.setCurrentTime(2000);
        timeline.addSpeedItem(true);
        timeline.setCurrentTime(2001);
        timeline.addSpeedItem(false);
        assertEquals(1, sections().size());
        assertEquals(activity.getString(R.string.toast_speed_warn), ShadowToast.getTextOfLatestToast());
    }

    /** Sends a one-pointer event at (x, y) to the view; the event's raw x is x. */
    private static void send(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Drags the section's left edge 10 px left, then sends the given ends of the gesture. */
    private void dragLeftEdge(SpeedItem item, float scale, int... ends) {
        // Time t is at raw x t * scale + screen width / 2 + the view's left.
        float x = item.startTime * scale + DimenUtils.getScreenWidth(activity) / 2f + timeline.getLeft();
        send(timeline, MotionEvent.ACTION_DOWN, x, 60);
        send(timeline, MotionEvent.ACTION_MOVE, x - 10, 60);
        for (int end : ends) {
            send(timeline, end, x - 10, 60);
        }
    }

    @Test
    public void anEdgeDragEndedAnyWayLeavesNoNeighbourForTheNextDrag() {
        timeline.setCurrentTime(1000);
        timeline.addSpeedItem(true);
        timeline.setCurrentTime(3000);
        timeline.addSpeedItem(true);
        timeline.setCurrentTime(2500);
        float scale = (timeline.getWidth() - DimenUtils.getScreenWidth(activity)) / 10000f;
        SpeedItem first = sections().get(0);
        SpeedItem second = sections().get(1);
        // The second section's left edge, whose neighbour is the first, is dragged and cancelled;
        // then the first section's left edge, with nothing before it, follows the finger.
        dragLeftEdge(second, scale, MotionEvent.ACTION_CANCEL);
        dragLeftEdge(first, scale, MotionEvent.ACTION_UP);
        assertEquals(1000 - (int) (10 / scale), first.startTime);
        // The same after a drag that a second finger joined.
        dragLeftEdge(second, scale, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_UP);
        dragLeftEdge(first, scale, MotionEvent.ACTION_UP);
        assertEquals(1000 - 2 * (int) (10 / scale), first.startTime);
    }

    @Test
    public void timeLabelsShowElapsedTimeToTheMillisecond() {
        TimeZone zone = TimeZone.getDefault();
        // A zone half an hour off whole hours.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            TimelineView view = new TimelineView(activity);
            ((ViewGroup) timeline.getParent()).addView(view);
            view.setDurationAndTime(10000, 1050);
            shadowOf(Looper.getMainLooper()).idle();
            List<String> texts = new ArrayList<>();
            view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    texts.add(text);
                }
            });
            assertTrue(texts.toString(), texts.contains("00:01.050"));
            for (String text : texts) {
                assertTrue(text, text.startsWith("00:"));
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void anAudioRowSitsOnTheTimelineAndItsEdgesFollowTheFinger() {
        AudioItemView row = new AudioItemView(activity);
        row.setTimelineView(timeline);
        row.setTimeLinePanel(new AudioPanelView(activity));
        timeline.addOnBarMoveListener(row);
        timeline.setAudioItemView(row);
        int left = row.getLeft();
        row.onBarMoveFinish(timeline.getScreenLeftTime(), timeline.getScreenRightTime(), 0);
        assertEquals("where the timeline's moves put it", row.getLeft(), left);

        AudioItem item = new AudioItem(new MediaItem("a.m4a", "", "a.m4a", "a", "audio/mp4", 1, 5000));
        item.setClipOffset(4000);
        item.setEndTime(3000);
        row.setAudioItem(item);
        // The clip's start at the screen's left edge: x is its time * scale + half a handle.
        timeline.setCurrentTime(4000 + (int) timeline.getScreenWidthTime() / 2);
        float scale = (timeline.getWidth() - DimenUtils.getScreenWidth(activity)) / 10000f;
        float start = 4000 * scale + DimenUtils.getThumbWidth(activity) / 2f + 1;
        send(row, MotionEvent.ACTION_DOWN, start, 10);
        send(row, MotionEvent.ACTION_MOVE, start - 30, 10);
        send(row, MotionEvent.ACTION_UP, start - 30, 10);
        assertTrue("earlier, not later: " + item.getClipOffset(), item.getClipOffset() < 4000);
        // The same for the clip's end.
        long end = item.getClipOffset() + 3000;
        timeline.setCurrentTime((int) end + (int) timeline.getScreenWidthTime() / 2);
        float endX = end * scale + DimenUtils.getThumbWidth(activity) / 2f + 1;
        send(row, MotionEvent.ACTION_DOWN, endX, 10);
        send(row, MotionEvent.ACTION_MOVE, endX - 30, 10);
        send(row, MotionEvent.ACTION_UP, endX - 30, 10);
        assertTrue("shorter, not longer: " + item.getEndTime(), item.getEndTime() < 3000);

        // A handle drag cancelled by the parent lets go of the handle: a drag on the clip's body
        // then moves nothing.
        long offset = item.getClipOffset();
        start = offset * scale + DimenUtils.getThumbWidth(activity) / 2f + 1;
        send(row, MotionEvent.ACTION_DOWN, start, 10);
        send(row, MotionEvent.ACTION_CANCEL, start, 10);
        send(row, MotionEvent.ACTION_DOWN, start + 100, 10);
        send(row, MotionEvent.ACTION_MOVE, start + 120, 10);
        send(row, MotionEvent.ACTION_UP, start + 120, 10);
        assertEquals(offset, item.getClipOffset());
    }
}
