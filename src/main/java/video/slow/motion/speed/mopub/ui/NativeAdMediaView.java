/*
 * Facebook media view whose measured height is always half the width it is offered, whatever the
 * height spec says.
 */
package video.slow.motion.speed.mopub.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.ads.MediaView;

public class NativeAdMediaView extends MediaView {

    public NativeAdMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A width of 1080 yields an exact 1080x540 size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (width / 2f), MeasureSpec.EXACTLY));
    }
}
