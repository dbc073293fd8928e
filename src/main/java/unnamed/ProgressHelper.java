package unnamed;

import video.slow.motion.speed.ui.fragment.ProgressFragment;

/**
 * Keeps the listener that the export progress overlay reports its dismissal to.
 */
public final class ProgressHelper {
    private static ProgressFragment.OnProgressDismissListener dismissListener;

    private ProgressHelper() {
    }

    public static void setOnDismissListener(ProgressFragment.OnProgressDismissListener listener) {
        dismissListener = listener;
    }
}
