/*
 * Draws one colour or image choice: a bitmap if one is set, otherwise a filled disc when
 * unselected, or a stroked ring around a smaller filled disc when selected. onSizeChanged builds
 * the circle bounds from fixed dp radii, and onDraw does nothing until that has happened.
 * setColor, setBitmap and setSelected each update their state and then invalidate.
 */
package video.slow.motion.speed.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DimenUtils;

public class CanvasBackgroundView extends View {
    private Paint fillPaint;
    private Paint strokePaint;
    private float outerRadius;
    private float innerRadius;

    private boolean selected;

    private RectF outerRect;
    private RectF innerRect;

    private float centerX;

    private Bitmap bitmap;

    public CanvasBackgroundView(Context context) {
        super(context);
        this.initPaints();
    }

    public CanvasBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPaints();
    }

    public CanvasBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initPaints();
    }

    private void initPaints() {
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);

        // The radii come from fixed dp values, not from the view size.
        this.outerRadius = DimenUtils.dp(this.getContext(), 14.0F);
        this.innerRadius = DimenUtils.dp(this.getContext(), 9.0F);
        this.strokePaint.setStrokeWidth(DimenUtils.dp(this.getContext(), 3.0F));
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.outerRect != null) {
            // A usable bitmap takes priority over both circle styles and the selection state. It
            // is centred on the outer circle's bounds at its own pixel size.
            if (this.bitmap != null && !this.bitmap.isRecycled()) {
                float left = this.outerRect.left + (this.outerRect.width() - (float) this.bitmap.getWidth()) / 2.0F;
                canvas.drawBitmap(this.bitmap, left, this.outerRect.top + (this.outerRect.height() - (float) this.bitmap.getHeight()) / 2.0F, null);
            } else if (this.selected) {
                // The centre's y equals centerX, so the circles sit in a square at the top of the
                // view. The stroke is centred on the radius, so the 3dp ring reaches 1.5dp beyond
                // the 14dp radius.
                canvas.drawCircle(this.centerX, this.centerX, this.outerRadius, this.strokePaint);
                canvas.drawOval(this.innerRect, this.fillPaint);
            } else {
                canvas.drawOval(this.outerRect, this.fillPaint);
            }

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            this.centerX = (float) w * 0.5F;
            // For example, a 60px-wide view at density 1 gives centerX 30, and the outer rect
            // spans 16 to 44 on both axes.
            this.outerRect = new RectF(this.centerX - this.outerRadius, this.centerX - this.outerRadius, this.centerX + this.outerRadius, this.centerX + this.outerRadius);
            this.innerRect = new RectF(this.centerX - this.innerRadius, this.centerX - this.innerRadius, this.centerX + this.innerRadius, this.centerX + this.innerRadius);
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.invalidate();
    }

    public void setColor(int color) {
        // Both paints take the same colour, so the selected ring and inner disc match the
        // unselected disc.
        this.fillPaint.setColor(color);
        this.strokePaint.setColor(color);
        this.invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        // Not forwarded to View.setSelected; this field alone drives onDraw and isSelected.
        this.selected = selected;
        this.invalidate();
    }
}
