package video.slow.motion.speed.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import video.slow.motion.speed.local.AppSettings;

/**
 * Dialog click listener that holds a WorkAdapter, AppSettings and Context and passes each button
 * press to the adapter's handleWorkDialog.
 */
public final class WorkDialogButtonListener implements DialogInterface.OnClickListener {
    public final WorkAdapter adapter;
    public final AppSettings settings;
    public final Context context;

    public WorkDialogButtonListener(WorkAdapter workAdapter, AppSettings appSettings, Context context) {
        this.adapter = workAdapter;
        this.settings = appSettings;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Order differs from the constructor's: settings and context come first, then the dialog
        // and the pressed button's index.
        this.adapter.handleWorkDialog(this.settings, this.context, dialogInterface, i);
    }
}
