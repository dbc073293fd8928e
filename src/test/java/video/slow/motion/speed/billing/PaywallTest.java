/*
 * Drives the paywall from the home screen through purchase, restore and quit. Each test starts
 * from TestMedia.freshDevice, so PremiumChecker's static flag and the app singletons begin unset.
 * A purchase is simulated by reading the paywall's private billingManager through reflection and
 * feeding it a built Purchase. The restore query that home runs later, once the main looper is
 * idled, answers with no owned purchase and clears premium again.
 */
package video.slow.motion.speed.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.PremiumChecker;

import video.slow.motion.speed.AppStart;
import video.slow.motion.speed.TestMedia;
import video.slow.motion.speed.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestMedia.freshDevice();
    }

    /** The store answering paid: the test's own purchase, handed to the paywall's billing listener. */
    private static void storeAnswersPaid(BillingActivity paywall) throws Exception {
        // The field is private. Reflection reaches the very manager the paywall listens on, so the
        // purchase travels through the paywall's own billing listener.
        Field field = BillingActivity.class.getDeclaredField("billingManager");
        field.setAccessible(true);
        // The JSON carries just what the checks read: the product id, the PURCHASED state and a
        // purchase token.
        Purchase paid = new Purchase("{\"productIds\":[\"life_time_24.99\"],\"purchaseState\":"
                + Purchase.PurchaseState.PURCHASED + ",\"purchaseToken\":\"t\"}", "signature");
        ((BillingManager) field.get(paywall)).onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(paid));
    }

    @Test
    public void aPurchaseUnlocksAndAnEmptyRestoreLocksAgain() throws Exception {
        // Launching home may itself start activities. Clearing the queue makes the next started
        // activity the one the pro button starts.
        Activity home = AppStart.launch(null);
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(R.id.proButton).performClick();
        // setup() creates, starts and resumes the paywall from the intent home produced. The idle
        // that follows lets the price query fill the lifetime label with "$24.99".
        BillingActivity paywall = Robolectric.buildActivity(BillingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.lifetime, "$24.99"), ((TextView) paywall.findViewById(R.id.tv_life)).getText().toString());
        // Close offers BillingQuitDialog instead of finishing, and premium stays off because
        // nothing has been bought.
        paywall.findViewById(R.id.closeView).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BillingQuitDialog);
        assertFalse(PremiumChecker.isPremium());

        // A paid answer sets premium and finishes the paywall.
        storeAnswersPaid(paywall);
        assertTrue(PremiumChecker.isPremium());
        assertTrue(paywall.isFinishing());

        // Premium: home offers no paywall; its restore query then finds no owned purchase and locks.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).create().get();
        // This second home is only created, so the pro button's outcome can be checked before the
        // looper runs its restore query.
        shadowOf(app).clearNextStartedActivities();
        again.findViewById(R.id.proButton).performClick();
        // While premium is set, the pro button shows a toast and starts nothing.
        assertEquals("you are pro now", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Running the looper delivers the restore answer, which holds no owned purchase, so
        // premium is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PremiumChecker.isPremium());
    }

    /** Back offers the quit dialog; its close leaves the paywall. */
    @Test
    public void backOffersTheQuitDialogWhoseCloseLeavesThePaywall() {
        BillingActivity paywall = Robolectric.buildActivity(BillingActivity.class).setup().get();
        // Back shows the quit dialog rather than finishing the paywall.
        paywall.onBackPressed();
        assertFalse(paywall.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        // Idling after the close lets any work the click posted run before the finish is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(paywall.isFinishing());
    }
}
