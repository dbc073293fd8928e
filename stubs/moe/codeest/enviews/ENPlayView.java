/* Stand-in for ENViews (not served; a plain view holding play/pause): see README, Stand-ins. */
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for ENViews' ENPlayView (com.github.codeestX:ENViews, which no registry serves): a
 * plain view that holds whether it shows play or pause. It draws no animation.
 */
public class ENPlayView extends View {
    private boolean playing;
    private int duration;

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void play() {
        playing = true;
        invalidate();
    }

    public void pause() {
        playing = false;
        invalidate();
    }
}
