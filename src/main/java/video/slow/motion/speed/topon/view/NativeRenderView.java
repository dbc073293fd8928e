/*
 * A frame layout that shows a loading layout until renderAd swaps in a rendered native ad. The
 * constructor reads the layout type and ratio attributes, and the type picks the banner or regular
 * layout for later renders. renderAd inflates that layout, binds the ad material into it, wraps it
 * in an ATNativeAdView, prepares the ad for interaction and keeps the ad body view. With
 * interception on, touches inside that body are taken by this view; detaching clears the ad from
 * its view.
 */
package video.slow.motion.speed.topon.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.NativeAdHelper;

public class NativeRenderView extends FrameLayout {

    private NativeAd nativeAd;
    private ATNativeAdView adView;
    private boolean isBanner;
    private float aspectRatio;
    private View adBodyView;
    private boolean interceptTouch;


    public NativeRenderView(@NonNull Context context) {
        this(context, null);
    }

    public NativeRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The ratio defaults to 0 when unset.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, video.slow.motion.speed.R.styleable.NativeRenderView);
        String type = typedArray.getString(video.slow.motion.speed.R.styleable.NativeRenderView_nrv_layoutType);
        aspectRatio = typedArray.getFloat(video.slow.motion.speed.R.styleable.NativeRenderView_nrv_ratio, 0);
        typedArray.recycle();

        // Only the exact string "banner" selects the banner layout; a missing attribute gives null
        // and therefore the regular layout.
        isBanner = "banner".equals(type);
        setClickable(true);
        inflateLoadingLayout();
    }

    private void inflateLoadingLayout() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        int layoutId = R.layout.ad_native_layout_loading;
        inflater.inflate(layoutId, this, true);
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void renderAd(NativeAd nativeAd, boolean interceptTouch) {

        // Rendering the same ad instance again does nothing, and its interceptTouch flag stays as
        // first set. The field is assigned before the try, so this holds even if that earlier
        // render threw.
        if (this.nativeAd == nativeAd) {
            return;
        }

        this.interceptTouch = interceptTouch;
        this.nativeAd = nativeAd;
        try {
            removeAllViews();

            // 布局解析
            LayoutInflater inflater = LayoutInflater.from(getContext());
            int layoutId = isBanner ? R.layout.at_native_banner_layout : R.layout.at_native_layout;
            // Inflated without a parent, so the layout params of the XML root are not applied
            // here.
            View rootView = inflater.inflate(layoutId, null);

            // Create a native ad view
            adView = new ATNativeAdView(getContext());

            // build ExInfo
            ATNativePrepareExInfo nativePrepareExInfo = new ATNativePrepareExInfo();
            NativeAdHelper.bindExInfo(getContext(), this.nativeAd.getAdMaterial(), rootView, nativePrepareExInfo);

            // Render the ad content into the ad view
            this.nativeAd.renderAdContainer(adView, rootView);

            // Bind ad interaction
            this.nativeAd.prepare(adView, nativePrepareExInfo);

            // Add native ad view to layout
            addView(adView);

            // Looked up only after addView, since findViewById searches this view's descendants;
            // it is null when the layout has no such id, which turns interception off.
            adBodyView = findViewById(R.id.fl_ad_body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
        renderAd(nativeAd, false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (nativeAd != null && adView != null) {
            nativeAd.clear(adView);
        }
    }

    /**
     * Compares raw screen coordinates with the body's on-screen rectangle. A body at (100,200)
     * sized 300x150 gives (100,200)-(400,350), so a touch at (250,300) returns true and the ad's
     * children stop receiving that gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouch) {
            Rect rect = new Rect();
            if (adBodyView != null) {
                int[] position = new int[2];
                adBodyView.getLocationOnScreen(position);
                int x = position[0];
                int y = position[1];
                //矩形框，坐标为x,y，宽高为adBodyView的宽高
                rect.set(x, y, x + adBodyView.getWidth(), y + adBodyView.getHeight());
                //判断这个点在不在矩形框内
                if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
