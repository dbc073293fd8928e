/*
 * A ScrollView that declines to intercept drags that are mostly horizontal, so children can handle
 * them, and reports confirmed single taps to an OnTapListener. The intercept check sums absolute
 * movement from each down event, and onTouchEvent passes every event it receives to a
 * GestureDetector that calls the listener.
 */
package video.slow.motion.speed.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

    /**
     * Pointer position from the previous intercepted event, reset on each down so moves are
     * measured from the new touch.
     */
    private float lastX;
    private float lastY;
    /**
     * Sums of absolute per-move distances since the last down, so back-and-forth motion still
     * counts: moves of +5 and -5 on x give totalDx 10, not 0.
     */
    private float totalDy;
    private float totalDx;
    /**
     * Built in every constructor, so onTouchEvent can always use it.
     */
    private GestureDetector gestureDetector;

    private OnTapListener tapListener;

    public VerticalScrollView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(getContext(), new TapGestureListener());
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(getContext(), new TapGestureListener());
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(getContext(), new TapGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Secondary-pointer actions carry index bits and match neither case, so they go straight
        // to the superclass.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                totalDx = totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = ev.getX();
                final float y = ev.getY();

                final float dx = Math.abs(x - lastX);
                final float dy = Math.abs(y - lastY);
                totalDx += dx;
                totalDy += dy;
                lastX = x;
                lastY = y;
                // Mostly horizontal drags are left to the children
                if (totalDx > totalDy) {
                    // The choice rests on the running totals, not this step: after 20 px across
                    // and 5 px down, a 10 px vertical step still leaves 20 > 15 and is refused.
                    return false;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The detector's result is ignored; scrolling still comes entirely from the superclass
        // call.
        gestureDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    public void setOnTapListener(OnTapListener tapListener) {
        this.tapListener = tapListener;
    }

    class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (tapListener != null) {
                tapListener.onTap();
            }
            return false;
        }
    }

    public interface OnTapListener {
        void onTap();
    }
}
