/*
 * Frame layout whose height always follows its width at a fixed aspect ratio, 16:9 by default.
 */
package video.slow.motion.speed.topon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdMediaContainerView extends FrameLayout {

    private float aspectRatio = 1.778f;

    public AdMediaContainerView(@NonNull Context context) {
        super(context);
    }

    public AdMediaContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdMediaContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Height is the width divided by the ratio, truncated; e.g. a width of 1080 at 1.778 gives
        // 607, and the parent's height spec is ignored.
        int imageHeight = (int) (width / aspectRatio);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(imageHeight, MeasureSpec.EXACTLY)
        );
    }

    /**
     * Does not request a new layout, so a new ratio applies only at the next measure pass.
     */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
