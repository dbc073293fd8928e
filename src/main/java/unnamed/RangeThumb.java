package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * A handle of the trim range: a SeekThumb that knows whether it is the start (left) or the end
 * (right) handle, so it can tell where in the track (maxPos px wide) its side of the range lies.
 */
public class RangeThumb extends SeekThumb {
    private final boolean end;
    private float trackStart;

    private RangeThumb(Resources res, int heightPx, int drawableId, boolean end) {
        super(loadBitmap(res, drawableId, heightPx));
        this.end = end;
    }

    /**
     * The start handle, then the end handle.
     */
    public static List<RangeThumb> create(Resources res, int heightPx, int startDrawable, int endDrawable) {
        List<RangeThumb> thumbs = new ArrayList<>();
        thumbs.add(new RangeThumb(res, heightPx, startDrawable, false));
        thumbs.add(new RangeThumb(res, heightPx, endDrawable, true));
        return thumbs;
    }

    public boolean hitTest(float x) {
        return contains(x);
    }

    public void updateTouch(float x) {
        setLastTouchX(x);
    }

    /**
     * Sets the track's length. The handle must stand at its own end of the track then (the start
     * handle at the left end, the end handle at the right end), which tells where the track
     * begins.
     */
    public void setMaxPos(int maxPos) {
        setLimit(maxPos);
        trackStart = end ? getPos() + getWidth() - maxPos : getPos();
    }

    /**
     * Where the range's edge on this handle's side lies in the track, 0 to 1: the start handle's
     * left edge, the end handle's right edge.
     */
    public float getFraction() {
        if (getLimit() <= 0) {
            return end ? 1f : 0f;
        }
        float x = (end ? getPos() + getWidth() : getPos()) - trackStart;
        return Math.max(0f, Math.min(1f, x / getLimit()));
    }
}
