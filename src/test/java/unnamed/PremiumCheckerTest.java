/*
 * Checks which purchased products make the user premium and that saved purchases come back after a
 * reload. PremiumChecker holds a subscription and a lifetime product in static state, so each test
 * first clears both.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PremiumCheckerTest {

    /**
     * Static state outlives a test, so both products are reset to the empty answer.
     */
    @Before
    public void unpaid() {
        PremiumChecker.setSubscriptionSku("");
        PremiumChecker.setLifetimeSku("");
    }

    @Test
    public void onlyTheTwoProductsMakePremiumAndAnEmptyAnswerClearsEach() {
        PremiumChecker.setSubscriptionSku("sub_monthly");
        // A product counts only in its own slot: the yearly product stored as lifetime does not
        // make premium.
        PremiumChecker.setLifetimeSku("sub_yearly_19.99");
        assertFalse(PremiumChecker.isPremium());

        PremiumChecker.setSubscriptionSku("sub_yearly_19.99");
        assertTrue(PremiumChecker.isPremium());
        PremiumChecker.setSubscriptionSku("");
        assertFalse(PremiumChecker.isPremium());

        PremiumChecker.setLifetimeSku("life_time_24.99");
        PremiumChecker.setSubscriptionSku("");
        // Clearing one slot must not clear the other.
        assertTrue("an empty subscription answer leaves the lifetime", PremiumChecker.isPremium());
        PremiumChecker.setLifetimeSku("");
        assertFalse(PremiumChecker.isPremium());
    }

    @Test
    public void whatThePaywallSavesIsPremiumAgainAfterAReload() {
        PurchaseStore.saveLifetime("life_time_24.99");
        // The lifetime product saved by the paywall must be premium again once the store is
        // reloaded.
        PurchaseStore.load();
        assertTrue(PremiumChecker.hasPremium(RuntimeEnvironment.getApplication()));

        PremiumChecker.setLifetimeSku("");
        // After clearing the lifetime product, reloading must not restore the earlier saved one.
        PurchaseStore.load();
        assertFalse(PremiumChecker.hasPremium(RuntimeEnvironment.getApplication()));
    }
}
