/*
 * Gives a WaveFormView four silent samples before it has a size, then lays it out 400 px wide. It
 * captures drawLine to check where each sample is drawn and how tall its line is.
 */
package video.slow.motion.speed.ui.widget.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import unnamed.WaveformData;

/**
 * The audio sheets' waveform: one line pair per sample across the view's width.
 */
@RunWith(RobolectricTestRunner.class)
public class WaveFormViewTest {

    @Test
    public void aSilentClipGivenBeforeLayoutSpansTheViewWithOnePixelLines() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaveFormView wave = new WaveFormView(activity);
        // The data arrives while the view's width is still zero, so the positions asserted below
        // must come from the later layout.
        wave.setData(new WaveformData(1000, Arrays.asList(0, 0, 0, 0), 0));
        FrameLayout root = new FrameLayout(activity);
        root.addView(wave, new FrameLayout.LayoutParams(400, 100));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        Set<Float> xs = new TreeSet<>();
        wave.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                xs.add(startX);
                // A silent sample still draws a line exactly one pixel tall.
                assertEquals(1f, Math.abs(stopY - startY), 0f);
            }
        });
        // The TreeSet sorts the start x values and drops repeats, so each sample's pair shows
        // once: 400 px / 4 samples puts sample i at i * 100.
        assertEquals("[0.0, 100.0, 200.0, 300.0]", xs.toString());
    }
}
