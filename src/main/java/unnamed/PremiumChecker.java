package unnamed;

import android.content.Context;

/**
 * Whether the user is premium: only an owned yearly subscription (sub_yearly_19.99) or lifetime
 * product (life_time_24.99), as the billing callbacks report them into PurchaseStore, makes the
 * user premium. Premium hides ads and lifts the editors' size and length limits.
 */
public final class PremiumChecker {
    public static final String SUBSCRIPTION_SKU = "sub_yearly_19.99";
    public static final String LIFETIME_SKU = "life_time_24.99";

    private static boolean selfShown;

    private PremiumChecker() {
    }

    public static boolean isPremium() {
        return SUBSCRIPTION_SKU.equals(PurchaseStore.getSubscriptionSku())
                || LIFETIME_SKU.equals(PurchaseStore.getLifetimeSku());
    }

    /**
     * Reads the saved purchase state (the app's first screen asks before the owned purchases are
     * queried again) and answers isPremium.
     */
    public static boolean hasPremium(Context context) {
        PurchaseStore.load();
        return isPremium();
    }

    /**
     * The owned subscription as the purchase query reports it; "" when none is owned.
     */
    public static void setSubscriptionSku(String sku) {
        PurchaseStore.saveSubscription(sku);
    }

    /**
     * The owned lifetime product as the purchase query reports it; "" when none is owned.
     */
    public static void setLifetimeSku(String sku) {
        PurchaseStore.saveLifetime(sku);
    }

    /**
     * Home offers the paywall by itself once per process: true on the first call only.
     */
    public static boolean shouldShowSelfShow() {
        if (selfShown) {
            return false;
        }
        selfShown = true;
        return true;
    }
}
