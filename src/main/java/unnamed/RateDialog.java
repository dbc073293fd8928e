package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import slowmotion.speedup.slowdown.fastmotion.R;

/**
 * Asks for a rating in the store. Each show counts one more showing and stamps its time; a rating
 * marks the app as rated. ResultActivity reads these three preferences to decide whether to ask
 * again.
 */
public class RateDialog extends AlertDialog {
    static final String KEY_RATED = StringTable.resolveString(-23343742568819L);
    static final String KEY_SHOW_TIME = StringTable.resolveString(-23369512372595L);
    static final String KEY_SHOW_COUNT = StringTable.resolveString(-23442526816627L);

    private final Activity activity;

    public RateDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setTitle(R.string.rate_title);
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), this::onRate);
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }

    @Override
    public void show() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        prefs.edit()
                .putLong(KEY_SHOW_TIME, System.currentTimeMillis())
                .putInt(KEY_SHOW_COUNT, prefs.getInt(KEY_SHOW_COUNT, 0) + 1)
                .apply();
        super.show();
    }

    private void onRate(DialogInterface dialog, int which) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(KEY_RATED, true).apply();
        Uri page = Uri.parse("market://details?id=" + activity.getPackageName());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
