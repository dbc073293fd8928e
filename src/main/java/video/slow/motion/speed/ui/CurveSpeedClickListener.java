package video.slow.motion.speed.ui;

import android.view.View;

/**
 * Click listener that routes each click to CurveSpeedActivity.onCurveClick, handing over the
 * clicked view unchanged.
 */
public final class CurveSpeedClickListener implements View.OnClickListener {
    public final CurveSpeedActivity activity;

    public CurveSpeedClickListener(CurveSpeedActivity curveSpeedActivity) {
        this.activity = curveSpeedActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onCurveClick(view);
    }
}
