package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the purchase state lives: the owned subscription and lifetime product ids that the billing
 * callbacks save, held in memory and, once a context has bound the store, in preferences so that
 * they outlive the process. PremiumChecker reads and writes the same state.
 */
public final class PurchaseStore {
    private static final String PREFS = "purchases";
    private static final String KEY_SUBSCRIPTION = "subscription";
    private static final String KEY_LIFETIME = "lifetime";

    private static SharedPreferences prefs;
    private static String subscriptionSku = "";
    private static String lifetimeSku = "";

    private PurchaseStore() {
    }

    /**
     * Binds the store to the app's preferences once and reads what they hold.
     */
    static void bind(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            load();
        }
    }

    /**
     * Reads the saved state again; before the store is bound, the state in memory stays.
     */
    public static void load() {
        if (prefs != null) {
            subscriptionSku = prefs.getString(KEY_SUBSCRIPTION, "");
            lifetimeSku = prefs.getString(KEY_LIFETIME, "");
        }
    }

    public static void saveSubscription(String sku) {
        subscriptionSku = sku == null ? "" : sku;
        if (prefs != null) prefs.edit().putString(KEY_SUBSCRIPTION, subscriptionSku).apply();
    }

    public static void saveLifetime(String sku) {
        lifetimeSku = sku == null ? "" : sku;
        if (prefs != null) prefs.edit().putString(KEY_LIFETIME, lifetimeSku).apply();
    }

    static String getSubscriptionSku() {
        return subscriptionSku;
    }

    static String getLifetimeSku() {
        return lifetimeSku;
    }
}
