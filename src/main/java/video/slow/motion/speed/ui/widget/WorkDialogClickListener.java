/*
 * Stateless singleton dialog click listener; each click hands the dialog and button index to
 * WorkAdapter.access$2400, so one INSTANCE can be shared.
 */
package video.slow.motion.speed.ui.widget;

import android.content.DialogInterface;

public final class WorkDialogClickListener implements DialogInterface.OnClickListener {
    public static final WorkDialogClickListener INSTANCE = new WorkDialogClickListener();

    private WorkDialogClickListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        WorkAdapter.access$2400(dialogInterface, i);
    }
}
