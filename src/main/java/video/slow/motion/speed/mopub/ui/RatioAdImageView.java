/*
 * Image view held to a 2.2:1 shape: width comes from the parent's spec and height is derived from
 * it, ignoring the height spec.
 */
package video.slow.motion.speed.mopub.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RatioAdImageView extends AppCompatImageView {

    public RatioAdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The cast truncates, so a width of 1080 gives height 490 rather than 490.9.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (width / 2.2f), MeasureSpec.EXACTLY));
    }
}
