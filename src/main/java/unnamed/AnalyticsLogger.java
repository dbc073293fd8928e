package unnamed;

import com.microsoft.appcenter.analytics.Analytics;

import java.util.Map;

/**
 * The app's event log: each event, with its string parameters, goes to App Center Analytics,
 * which sends it once the app has started App Center (and drops it before that).
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    public static void logEvent(String name) {
        Analytics.trackEvent(name);
    }

    public static void logEvent(String name, Map<String, String> params) {
        Analytics.trackEvent(name, params);
    }

    /**
     * logEvent(name, params) under the other name the result screen uses.
     */
    public static void logEventWithParams(String name, Map<String, String> params) {
        logEvent(name, params);
    }
}
