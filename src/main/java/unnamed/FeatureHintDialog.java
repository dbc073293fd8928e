package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import video.slow.motion.speed.billing.BillingActivity;

/**
 * Tells that a feature needs premium; its positive button opens the purchase screen with source
 * (the purchase placement the caller names).
 */
public final class FeatureHintDialog {

    private FeatureHintDialog() {
    }

    public static void show(Activity activity, String message, String source) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> BillingActivity.start(activity, source))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
