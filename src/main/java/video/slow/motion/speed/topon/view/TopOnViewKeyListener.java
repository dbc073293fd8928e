package video.slow.motion.speed.topon.view;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener that forwards each key event, with its view and key code, to TopOnView.onKeyEvent,
 * whose boolean decides whether the event is consumed.
 */
public final class TopOnViewKeyListener implements View.OnKeyListener {
    public final TopOnView topOnView;

    public TopOnViewKeyListener(TopOnView topOnView) {
        this.topOnView = topOnView;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return this.topOnView.onKeyEvent(view, i, keyEvent);
    }
}
