package unnamed;

import android.util.Log;

/**
 * The ad code's trace in the device log.
 */
public final class AdLog {
    private static final String TAG = "AdLog";

    private AdLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
