package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A drag handle on a timeline: its bitmap, its left edge (pos, in px), and the x of the last touch
 * that moved it (the touch offset), from which the next move is measured. The limit is the width
 * the handle may move in.
 */
public class SeekThumb {
    private final Bitmap bitmap;
    private float pos;
    private float lastTouchX;
    private int limit;

    protected SeekThumb(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The left and the right handle, each drawable scaled to heightPx with its aspect ratio kept.
     */
    public static List<SeekThumb> createThumbs(Resources res, int heightPx, int leftDrawable, int rightDrawable) {
        List<SeekThumb> thumbs = new ArrayList<>();
        thumbs.add(new SeekThumb(loadBitmap(res, leftDrawable, heightPx)));
        thumbs.add(new SeekThumb(loadBitmap(res, rightDrawable, heightPx)));
        return thumbs;
    }

    public static List<SeekThumb> initThumbs(Resources res, int heightPx, int leftDrawable, int rightDrawable) {
        return createThumbs(res, heightPx, leftDrawable, rightDrawable);
    }

    protected static Bitmap loadBitmap(Resources res, int drawableId, int heightPx) {
        Drawable drawable = ResourcesCompat.getDrawable(res, drawableId, null);
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        int width = w > 0 && h > 0 ? Math.max(1, Math.round((float) w * heightPx / h)) : heightPx / 2;
        Bitmap bitmap = Bitmap.createBitmap(width, heightPx, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, heightPx);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getWidth() {
        return bitmap.getWidth();
    }

    public float getPos() {
        return pos;
    }

    public void setPos(float pos) {
        this.pos = pos;
    }

    public boolean contains(float x) {
        return x >= pos && x <= pos + getWidth();
    }

    public float getLastTouchX() {
        return lastTouchX;
    }

    public void setLastTouchX(float x) {
        lastTouchX = x;
    }

    public float getTouchOffset() {
        return lastTouchX;
    }

    public void onPress(float x) {
        lastTouchX = x;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setViewWidth(int width) {
        limit = width;
    }
}
