package video.slow.motion.speed.ui.fragment;

import android.view.View;

public final class ProgressFragmentClickListener implements View.OnClickListener {
    public final ProgressFragment fragment;

    public ProgressFragmentClickListener(ProgressFragment progressFragment) {
        this.fragment = progressFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The close click: what ProgressFragment's own close listener does.
        this.fragment.dismiss();
    }
}
