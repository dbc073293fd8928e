package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import video.slow.motion.speed.SlowMotionApp;

/**
 * Where the purchase state lives: the owned subscription and lifetime product ids that the billing
 * callbacks save, kept in the app's preferences so that they outlive the process, and in memory
 * for PremiumChecker, which reads and writes the same state.
 */
public final class PurchaseStore {
    private static final String PREFS = "purchases";
    private static final String KEY_SUBSCRIPTION = "subscription";
    private static final String KEY_LIFETIME = "lifetime";

    private static String subscriptionSku = "";
    private static String lifetimeSku = "";

    private PurchaseStore() {
    }

    /**
     * The app's preferences, or null before the Application has started.
     */
    private static SharedPreferences prefs() {
        SlowMotionApp app = SlowMotionApp.getApp();
        return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Reads the saved state into memory.
     */
    public static void load() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            subscriptionSku = prefs.getString(KEY_SUBSCRIPTION, "");
            lifetimeSku = prefs.getString(KEY_LIFETIME, "");
        }
    }

    public static void saveSubscription(String sku) {
        subscriptionSku = sku == null ? "" : sku;
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putString(KEY_SUBSCRIPTION, subscriptionSku).apply();
    }

    public static void saveLifetime(String sku) {
        lifetimeSku = sku == null ? "" : sku;
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putString(KEY_LIFETIME, lifetimeSku).apply();
    }

    static String getSubscriptionSku() {
        return subscriptionSku;
    }

    static String getLifetimeSku() {
        return lifetimeSku;
    }
}
