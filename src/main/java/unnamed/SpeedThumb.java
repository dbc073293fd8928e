package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import java.util.Locale;

import video.slow.motion.speed.ui.widget.timline.speed.SpeedItem;

/**
 * The speed label above a speed section ("2.0x"). It remembers where it was last drawn, so a tap
 * there can open the speed menu.
 */
public class SpeedThumb {
    private final SpeedItem item;
    private float left = Float.NaN;
    private float right = Float.NaN;

    public SpeedThumb(SpeedItem item) {
        this.item = item;
    }

    /**
     * Draws the label centred on cx (the paint aligns to the centre) with its top at top.
     */
    public void draw(Canvas canvas, float cx, float top, TextPaint paint) {
        String label = String.format(Locale.US, "%.1fx", item.speed);
        float half = paint.measureText(label) / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(label, cx, top - metrics.ascent, paint);
        left = cx - half;
        right = cx + half;
    }

    public boolean contains(float x) {
        return x >= left && x <= right;
    }
}
