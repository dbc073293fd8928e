package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * A short wait shown before an interstitial: a spinner that can't be cancelled and closes itself
 * after a second, then calls the dismiss listener.
 */
public final class DialogHelper {
    static final long SHOW_MS = 1000L;

    private DialogHelper() {
    }

    public static void show(Activity activity, DialogInterface.OnDismissListener listener) {
        if (activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.setOnDismissListener(listener);
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing() && !activity.isFinishing()) {
                dialog.dismiss();
            }
        }, SHOW_MS);
    }
}
