package video.slow.motion.speed.ui.widget.timline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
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

import slowmotion.speedup.slowdown.fastmotion.R;

import video.slow.motion.speed.ui.widget.timline.speed.SpeedItem;

/**
 * The speed editor's sections on TimelineView: added at the cursor, at most 5, never overlapping,
 * none in the last second.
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
}
