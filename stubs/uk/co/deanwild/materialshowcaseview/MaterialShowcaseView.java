/* Stand-in for MaterialShowcaseView (not served): see README, Stand-ins. */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for MaterialShowcaseView (uk.co.deanwild:materialshowcaseview, which no registry
 * serves): a mask over the activity with a rectangular hole around the target and the content
 * text below the target (above it when there is no room). A touch dismisses it when set to; a
 * touch on the target reaches the target when that is set touchable.
 */
public class MaterialShowcaseView extends FrameLayout {
    private final TextView contentView;
    private final Paint maskPaint = new Paint();
    private final Rect targetRect = new Rect();
    private View target;
    private int shapePadding;
    private boolean dismissOnTouch;
    private boolean targetTouchable;
    private boolean dismissOnTargetTouch;
    private int delay;
    private IShowcaseListener listener;

    public MaterialShowcaseView(Activity activity) {
        super(activity);
        setWillNotDraw(false);
        maskPaint.setColor(0xDD000000);
        contentView = new TextView(activity);
        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(18);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void findTarget() {
        int[] self = new int[2];
        int[] at = new int[2];
        getLocationInWindow(self);
        target.getLocationInWindow(at);
        int left = at[0] - self[0];
        int top = at[1] - self[1];
        targetRect.set(left - shapePadding, top - shapePadding,
                left + target.getWidth() + shapePadding, top + target.getHeight() + shapePadding);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        findTarget();
        int below = targetRect.bottom;
        boolean fits = below + contentView.getHeight() <= getHeight();
        contentView.setY(fits ? below : Math.max(0, targetRect.top - contentView.getHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path mask = new Path();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRect(targetRect.left, targetRect.top, targetRect.right, targetRect.bottom, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onTarget = targetRect.contains((int) event.getX(), (int) event.getY());
        if (event.getAction() == MotionEvent.ACTION_UP
                && (dismissOnTouch || (onTarget && dismissOnTargetTouch))) {
            hide();
        }
        // Not consumed on a touchable target, so the touch reaches the view under it.
        return !(onTarget && targetTouchable);
    }

    private void show(Activity activity) {
        // The whole view is only added to the window once the delay has passed, and it then
        // appears at once. The library adds it to the window straight away, shows it after the
        // delay and fades it in by default.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
            root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) listener.onShowcaseDisplayed(this);
        }, delay);
    }

    /**
     * Removes the view at once. The library fades it out by default before taking it off the
     * window and notifying the listener.
     */
    public void hide() {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        if (listener != null) listener.onShowcaseDismissed(this);
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            this.activity = activity;
            this.view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        /** The hole is a rectangle, the only shape this stand-in draws. */
        public Builder withRectangleShape() {
            return this;
        }

        public Builder setShapePadding(int padding) {
            view.shapePadding = padding;
            return this;
        }

        public Builder setMaskColour(int colour) {
            view.maskPaint.setColor(colour);
            return this;
        }

        public Builder setDismissOnTouch(boolean dismiss) {
            view.dismissOnTouch = dismiss;
            return this;
        }

        public Builder setTargetTouchable(boolean touchable) {
            view.targetTouchable = touchable;
            return this;
        }

        public Builder setDismissOnTargetTouch(boolean dismiss) {
            view.dismissOnTargetTouch = dismiss;
            return this;
        }

        public Builder setContentText(int textRes) {
            view.contentView.setText(textRes);
            return this;
        }

        public Builder setDelay(int delayMillis) {
            view.delay = delayMillis;
            return this;
        }

        public Builder setListener(IShowcaseListener listener) {
            view.listener = listener;
            return this;
        }

        public MaterialShowcaseView show() {
            view.show(activity);
            return view;
        }
    }
}
