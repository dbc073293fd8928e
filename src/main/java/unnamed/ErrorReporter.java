package unnamed;

import android.util.Log;

/**
 * Reports errors the app meets (a failed export, an unexpected input) to the device log.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.w(TAG, message);
    }

    /**
     * An error from a part of the app: the source object (may be null), the module or error type,
     * the message, the error code and where it happened.
     */
    public static void report(Object source, int module, String message, int code, String where) {
        Log.e(TAG, where + ": module " + module + ", code " + code + ": " + message);
    }
}
