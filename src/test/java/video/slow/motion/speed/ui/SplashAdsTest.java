/*
 * Checks what the splash does about ads on start. One case is a free user, where the app-open ad
 * is requested, a dialog shows, the interstitial is loaded, and home consumes it within two
 * seconds. Another is a lifetime buyer, who gets no ad calls and no dialog. The last is a splash
 * recreated mid-way, which still opens MainActivity only once. Ad state is read from
 * InterstitialAdManager's singleton and, for the app-open ad, by reflection on the Application's
 * lifecycle callbacks.
 */
package video.slow.motion.speed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import unnamed.DialogHelper;
import unnamed.InterstitialAdManager;
import unnamed.PurchaseStore;

import video.slow.motion.speed.AppOpenManager;
import video.slow.motion.speed.AppStart;
import video.slow.motion.speed.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest {
    /**
     * The placement the splash loads and home shows; every ready and load-span check in these
     * tests uses this key.
     */
    private static final String PLACEMENT = "YOUR_INTERSTITIAL_PLACEMENT_ID";

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every launch starts from the state TestMedia.freshDevice()
        // sets up rather than from the previous test's purchases or ads.
        TestMedia.freshDevice();
    }

    /** The splash asks for the app-open ad and loads the interstitial that home then shows after its short wait. */
    @Test
    public void theSplashLoadsTheInterstitialThatHomeShows() throws Exception {
        AppStart.launch(null);
        assertTrue("asked when the splash started", appOpenAdAsked());
        // A dialog is already on screen at this point, before any looper time has passed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(InterstitialAdManager.getInstance().isAdReady(PLACEMENT));
        // Advancing the paused main looper two seconds runs the delayed tasks due in that span,
        // which covers home's wait before it shows the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Ready turning false after the wait is how the test sees that the loaded interstitial was
        // used up by being shown.
        assertFalse("shown once", InterstitialAdManager.getInstance().isAdReady(PLACEMENT));
    }

    @Test
    public void aPremiumUserGetsNoAdCalls() throws Exception {
        // The purchase is saved before launch so the splash sees a premium user from its first
        // check.
        PurchaseStore.saveLifetime("life_time_24.99");
        AppStart.launch(null);
        assertFalse(InterstitialAdManager.getInstance().isAdReady(PLACEMENT));
        assertFalse(InterstitialAdManager.getInstance().isInLoadSpan(PLACEMENT));
        // No dialog of any kind was shown, not just a closed one.
        assertTrue(ShadowDialog.getLatestDialog() == null);
        assertFalse(appOpenAdAsked());
    }

    /** The splash turned with the device mid-way: home opens once, from the new splash. */
    @Test
    public void aRecreatedSplashOpensHomeOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setup() drives the splash to resumed, and recreate() then destroys it and builds a new
        // instance, as a rotation does.
        Robolectric.buildActivity(SplashActivity.class).setup().recreate();
        // Five seconds lets any delayed navigation from both the old and the new splash run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity() removes each intent it returns, so null on the second call
        // proves exactly one start.
        assertNull("opened once", shadowOf(app).getNextStartedActivity());
    }

    /** Whether the app's AppOpenManager has asked for an app-open ad (it keeps the load callback). */
    private static boolean appOpenAdAsked() {
        // Reads the Application's private list of registered ActivityLifecycleCallbacks, where the
        // AppOpenManager is found among them.
        List<Object> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenManager) {
                // A non-null loadCallback is taken to mean a load was requested; only the first
                // AppOpenManager found is checked.
                return ReflectionHelpers.getField(callback, "loadCallback") != null;
            }
        }
        // With no AppOpenManager registered, no ad could have been asked for.
        return false;
    }
}
