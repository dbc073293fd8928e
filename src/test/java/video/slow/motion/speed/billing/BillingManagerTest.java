/*
 * Checks BillingManager through a listener that records every callback as a string in one list, so
 * a single equality assertion checks both which callbacks fired and their order. The first test
 * lets the main looper run the client's setup and the restore query. The second hands purchase
 * results straight to the manager's own onPurchasesUpdated, with no store in between.
 */
package video.slow.motion.speed.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    /**
     * Shared by all three callbacks; JUnit makes a new test instance per test, so each test starts
     * with an empty list.
     */
    private final List<String> seen = new ArrayList<>();

    private final BillingManager.BillingUpdatesListener listener = new BillingManager.BillingUpdatesListener() {
        @Override
        public void onBillingClientSetupFinished() {
            seen.add("ready");
        }

        // Flattens the product ids of every purchase into one list, so an owned lifetime purchase
        // is recorded as "null [life_time_24.99]". A null purchase list is recorded as "null"
        // rather than "[]", which keeps a cancelled flow apart from an empty restore answer.
        @Override
        public void onPurchasesUpdated(String skuType, List<Purchase> purchases) {
            List<String> products = null;
            if (purchases != null) {
                products = new ArrayList<>();
                for (Purchase purchase : purchases) products.addAll(purchase.getProducts());
            }
            seen.add(skuType + " " + products);
        }

        @Override
        public void onConsumeFinished(String token, int result) {
        }
    };

    /**
     * A BillingResult with only a response code is enough for the manager to tell OK from
     * USER_CANCELED.
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Test
    public void theRestoreQueryAnswersSubscriptionAndLifetimeWithTheOwnedPurchases() {
        BillingManager manager = new BillingManager(RuntimeEnvironment.getApplication(), listener);
        // Idling the main looper lets the client's connection callback run, so "ready" is recorded
        // before the query is made.
        shadowOf(Looper.getMainLooper()).idle();
        manager.queryPurchases();
        shadowOf(Looper.getMainLooper()).idle();
        // Subscriptions answer before one-time products, and both lists are empty because the test
        // store owns nothing.
        assertEquals(Arrays.asList("ready", "subs []", "inapp []"), seen);
    }

    /** The test's own purchase stands for a store that answers paid. */
    @Test
    public void aPaidPurchaseReachesThePaywallAndACancelledFlowReportsNone() throws Exception {
        BillingManager manager = new BillingManager(RuntimeEnvironment.getApplication(), listener);
        Purchase paid = new Purchase("{\"productIds\":[\"life_time_24.99\"],\"purchaseState\":"
                + Purchase.PurchaseState.PURCHASED + ",\"purchaseToken\":\"t\"}", "signature");
        // A purchase pushed this way reports a null skuType, unlike the typed restore answers in
        // the test above.
        manager.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(paid));
        manager.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null);
        assertEquals(Arrays.asList("null [life_time_24.99]", "null null"), seen);
    }
}
