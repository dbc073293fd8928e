/*
 * Consumes every long press by returning true and does nothing else.
 */
package video.slow.motion.speed.billing;

import android.view.View;

class LongClickListener implements View.OnLongClickListener {

    final BillingActivity activity;
    LongClickListener(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
