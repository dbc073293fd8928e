/*
 * Tests the canvas editor's ratio preview and its adapter. One test lays an AspectRatioView out
 * 100 px below its parent's top and captures drawText to check that its one label's baseline lies
 * within the view. The other drives AspectRatioAdapter directly, binding one holder to the
 * selected first item and then to 1:1, and checks that a click reports and selects 1:1.
 */
package video.slow.motion.speed.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;
import unnamed.AspectRatio;
import video.slow.motion.speed.ui.adapter.AspectRatioAdapter;

/**
 * The canvas editor's ratio choices: each AspectRatioView's label, and the choice that
 * AspectRatioAdapter keeps as its views are reused.
 */
@RunWith(RobolectricTestRunner.class)
public class AspectRatioViewTest {
    /**
     * JUnit builds a new test instance per method, so each test gets its own resumed activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theLabelSitsInsideAViewBelowItsParentsTop() {
        AspectRatioView view = new AspectRatioView(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(56, 56);
        // With a 100 px top margin, a baseline measured from the parent's top rather than the
        // view's own would be at least 100, well past the 56 px height.
        params.topMargin = 100;
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, params);
        activity.setContentView(root);
        view.setAspectRatio(new AspectRatio(1, 1));
        shadowOf(Looper.getMainLooper()).idle();
        List<Float> baselines = new ArrayList<>();
        // This Canvas subclass records each text's y instead of drawing it; exactly one call is
        // expected.
        view.draw(new Canvas(Bitmap.createBitmap(56, 56, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                baselines.add(y);
            }
        });
        assertEquals(1, baselines.size());
        assertTrue("baseline " + baselines.get(0), baselines.get(0) <= view.getHeight());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Test
    public void aReusedSelectedViewShowsAndReportsTheRatioClickedOnIt() {
        AspectRatioAdapter adapter = new AspectRatioAdapter(activity);
        List<AspectRatio> picked = new ArrayList<>();
        adapter.setOnNewSelectedListener(picked::add);
        // The raw type lets the test call createViewHolder and bindViewHolder without naming the
        // adapter's holder class.
        RecyclerView.Adapter raw = adapter;
        RecyclerView.ViewHolder holder = raw.createViewHolder(new FrameLayout(activity), 0);
        // Bound to the selected ratio (the first), then reused for the second, 1:1.
        raw.bindViewHolder(holder, 0);
        raw.bindViewHolder(holder, 1);
        AspectRatioView preview = holder.itemView.findViewById(R.id.aspect_ratio_preview);
        // The click goes to the preview of the holder as last bound, so a stale binding to the
        // first ratio would report the wrong value or no longer show as selected.
        preview.performClick();
        assertEquals(1, picked.size());
        assertEquals(new AspectRatio(1, 1), picked.get(0));
        assertTrue(preview.isSelected());
    }
}
