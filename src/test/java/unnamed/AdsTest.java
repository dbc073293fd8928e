/*
 * Drives the interstitial ad manager through loading and showing, and checks the result screen's
 * native ad slot. Events records every listener callback as a word, so each test can compare the
 * exact sequence. Loading and showing only complete when the main looper is idled, which is why
 * readiness is checked before and after idle().
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;
import video.slow.motion.speed.TestMedia;
import video.slow.motion.speed.topon.InterstitialAlphaAdListener;
import video.slow.motion.speed.ui.ResultActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Records each callback in order; onAdClose adds its flag, as in "close true".
     */
    private static class Events implements InterstitialAlphaAdListener {
        final List<String> seen = new ArrayList<>();

        @Override public void onAdLoaded() { seen.add("loaded"); }
        @Override public void onAdError() { seen.add("error"); }
        @Override public void onAdShow() { seen.add("show"); }
        @Override public void onAdClose(boolean mallAd) { seen.add("close " + mallAd); }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLoadedAdIsReadyAndShowingItReportsShownAndClosedOnce() {
        InterstitialAdManager ads = InterstitialAdManager.getInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Events loader = new Events();
        ads.requestAd("ready", RuntimeEnvironment.getApplication(), loader);
        // The load result is posted, so nothing is ready until the looper runs.
        assertFalse("not ready while loading", ads.isAdReady("ready"));
        idle();
        assertEquals(Arrays.asList("loaded"), loader.seen);
        assertTrue(ads.isAdReady("ready"));

        Events shower = new Events();
        // A separate listener shows which callbacks belong to showing rather than loading.
        ads.showInterstitial(activity, "ready", shower);
        idle();
        // A loaded ad is shown and then closed with true, each exactly once.
        assertEquals(Arrays.asList("show", "close true"), shower.seen);
        assertFalse("a shown ad is not shown again", ads.isAdReady("ready"));
    }

    @Test
    public void showingWithNothingReadyClosesAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Events shower = new Events();
        InterstitialAdManager.getInstance().showInterstitial(activity, "never loaded", shower);
        // With nothing loaded, close false arrives at once, without idling the looper.
        assertEquals(Arrays.asList("close false"), shower.seen);
    }

    /** Without a fill the result screen keeps its native ad slot hidden (INVISIBLE keeps its space). */
    @Test
    public void theResultScreensNativeAdSlotStaysHiddenWithoutFill() throws Exception {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        ResultActivity.launch(editor, TestMedia.clip(), true, false, false);
        // Opens the result screen from the intent that launch() recorded on the editor activity.
        Activity result = Robolectric.buildActivity(ResultActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        idle();
        // INVISIBLE, not GONE, so the slot keeps its space in the layout.
        assertEquals(View.INVISIBLE, result.findViewById(R.id.nativeAdView).getVisibility());
    }
}
