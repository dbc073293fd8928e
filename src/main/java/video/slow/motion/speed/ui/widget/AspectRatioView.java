/*
 * Draws one selectable aspect-ratio choice: a rounded box shaped by the assigned AspectRatio, an
 * optional bitmap centred in that box, and the ratio text as a label beneath it. setAspectRatio
 * and onSizeChanged both lead to computeRatioRect, which needs a ratio and a non-zero size, so the
 * box appears once both are in place, in whichever order they arrive. onDraw reads the cached
 * ratioRect and centerX and measures the label again on each frame. setSelected swaps the box
 * colour and chooses which of the two bitmaps from setBitmaps is drawn.
 */
package video.slow.motion.speed.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.AspectRatio;
import unnamed.DimenUtils;

public class AspectRatioView extends View {
    private Paint backgroundPaint;
    private int cornerRadius;
    /**
     * Null until setAspectRatio is called; computeRatioRect reads it without a null check.
     */
    private AspectRatio ratio;
    /**
     * Stays null until computeRatioRect has run; until then onDraw draws nothing.
     */
    private RectF ratioRect;
    private boolean selected;
    private Rect textBounds;
    private Paint textPaint;
    private int textColor;
    private int selectedColor;
    private int unselectedColor;
    private float centerX;
    private Bitmap selectedBitmap;
    private Bitmap unselectedBitmap;

    public AspectRatioView(Context context) {
        super(context);
        this.initPaints();
    }

    public AspectRatioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPaints();
    }

    public AspectRatioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initPaints();
    }

    /**
     * Returns empty text when no ratio is set and the localised "none" string when width and
     * height are both -1. Otherwise it returns "W:H", formatted with Locale.US so the digits do
     * not change with the device locale.
     */
    private String getAspectRatioString() {
        if (this.ratio == null) {
            return "";
        } else {
            if (this.ratio.getWidth() == -1 && this.ratio.getHeight() == -1) {
                return this.getResources().getString(R.string.none);
            }

            return String.format(Locale.US, "%d:%d", this.ratio.getWidth(), this.ratio.getHeight());
        }
    }

    private void initPaints() {
        this.textBounds = new Rect();
        this.selectedColor = ContextCompat.getColor(this.getContext(), R.color.accent);
        this.unselectedColor = Color.parseColor("#994E4E4E");
        this.textColor = ContextCompat.getColor(this.getContext(), R.color.white);
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundPaint.setColor(this.unselectedColor);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.cornerRadius = DimenUtils.dp(this.getContext(), 3.0F);
        DisplayMetrics metrics = this.getContext().getResources().getDisplayMetrics();
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The 12sp size is converted through the display metrics, so it follows the user's
        // font-scale setting.
        this.textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics));
        this.textPaint.setColor(this.textColor);
    }

    // Places the ratio box above the label area, bottom-aligned and half the view wide.
    private void computeRatioRect() {
        String ratioStr = this.getAspectRatioString();
        this.textPaint.getTextBounds(ratioStr, 0, ratioStr.length(), this.textBounds);
        // Leaves twice the label's text height free at the bottom for the label; the box sits on
        // the bottom edge of the remaining area.
        RectF bounds = new RectF(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight() - (float) this.textBounds.height() * 2.0F);
        // This is a half-width, since the box runs from centerX - width to centerX + width and so
        // spans the whole view width. For example, a 200px-wide view with getValue() of 2.0 gives
        // width 100 and height 100 * 2 / 2 = 100, which is a 200x100 box.
        float width = bounds.width() * 0.5F;
        float height = width * 2.0F / this.ratio.getValue();
        this.ratioRect = new RectF(bounds.centerX() - width, bounds.bottom - height, bounds.centerX() + width, bounds.bottom);
    }

    public void setBitmaps(Bitmap unselected, Bitmap selected) {
        this.unselectedBitmap = unselected;
        this.selectedBitmap = selected;
    }

    public AspectRatio getRatio() {
        return this.ratio;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // ratioRect exists only after a ratio and a non-zero size have both been set, so nothing
        // is drawn before then.
        if (this.ratioRect != null) {
            canvas.drawRoundRect(this.ratioRect, (float) this.cornerRadius, (float) this.cornerRadius, this.backgroundPaint);
            String ratioStr = this.getAspectRatioString();
            this.textPaint.getTextBounds(ratioStr, 0, ratioStr.length(), this.textBounds);
            // The label is centred on centerX, with its baseline half a text height above the
            // view's bottom edge.
            canvas.drawText(ratioStr, this.centerX - (float) this.textBounds.width() * 0.5F, (float) this.getHeight() - (float) this.textBounds.height() * 0.5F, this.textPaint);
            if (this.selected) {
                // Drawing a recycled bitmap throws, so recycled bitmaps are skipped. The bitmap is
                // centred in the box at its own pixel size, without scaling.
                if (this.selectedBitmap != null && !this.selectedBitmap.isRecycled()) {
                    float left = this.ratioRect.left + (this.ratioRect.width() - (float) this.selectedBitmap.getWidth()) / 2.0F;
                    canvas.drawBitmap(this.selectedBitmap, left, this.ratioRect.top + (this.ratioRect.height() - (float) this.selectedBitmap.getHeight()) / 2.0F, null);
                }
            } else if (this.unselectedBitmap != null && !this.unselectedBitmap.isRecycled()) {
                float left = this.ratioRect.left + (this.ratioRect.width() - (float) this.unselectedBitmap.getWidth()) / 2.0F;
                canvas.drawBitmap(this.unselectedBitmap, left, this.ratioRect.top + (this.ratioRect.height() - (float) this.unselectedBitmap.getHeight()) / 2.0F, null);
            }

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // centerX is also the label's horizontal centre; it stays 0 until the first layout pass.
        this.centerX = (float) w * 0.5F;
        if (this.ratio != null) {
            this.computeRatioRect();
        }

    }

    public void setAspectRatio(AspectRatio ratio) {
        this.ratio = ratio;
        // Before the first layout the size is 0, and onSizeChanged builds the rect later.
        if (this.getWidth() != 0 && this.getHeight() != 0) {
            this.computeRatioRect();
        }

        this.invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        // The flag is kept in this class's own field rather than passed to View.setSelected, so
        // isSelected and onDraw read only this field.
        this.selected = selected;
        this.backgroundPaint.setColor(selected ? this.selectedColor : this.unselectedColor);
        this.invalidate();
    }
}
