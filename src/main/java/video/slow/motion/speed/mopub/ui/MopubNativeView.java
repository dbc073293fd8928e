/*
 * Hosts a MoPub native ad in a frame that shows a centered spinner until renderAd swaps it for the
 * ad's view. renderAd stores the ad and filter flag, builds the view through AdapterHelper, then
 * caches the call-to-action and ad choices views that onInterceptTouchEvent hit-tests on screen.
 * With the filter on, this frame keeps touches elsewhere, so only those two views get them.
 */
package video.slow.motion.speed.mopub.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.ViewBinder;

import slowmotion.speedup.slowdown.fastmotion.R;

public class MopubNativeView extends FrameLayout {
    private View callToActionView;
    private NativeAd nativeAd;
    private boolean touchFilterEnabled;
    private View adChoicesView;

    public MopubNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so touches intercepted here are consumed by this frame.
        setClickable(true);
        addLoadingIndicator();
    }

    private void addLoadingIndicator() {
        ProgressBar progressBar = new ProgressBar(getContext());
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        addView(progressBar, params);
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void renderAd(NativeAd nativeAd, boolean enableTouchFilter) {
        touchFilterEnabled = enableTouchFilter;
        this.nativeAd = nativeAd;
        try {
            AdapterHelper adapterHelper = new AdapterHelper(getContext(), 0, 2);
            View nativeView = adapterHelper.getAdView(null, null, nativeAd,
                    new ViewBinder.Builder(0).build());
            // Old children, the spinner included, go only after getAdView returns, so an exception
            // keeps the previous content while nativeAd and the flag already hold the new values.
            removeAllViews();
            addView(nativeView);
            // Looked up after addView so the search covers the new ad view; either may be null if
            // that id is absent.
            callToActionView = findViewById(R.id.native_ad_call_to_action);
            adChoicesView = findViewById(R.id.ad_choices_container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAd(NativeAd nativeAd) {
        renderAd(nativeAd, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchFilterEnabled) {
            Rect viewBounds = new Rect();
            // Without a call-to-action view the filter is skipped and default interception
            // applies.
            if (callToActionView != null) {
                int[] location = new int[2];
                callToActionView.getLocationOnScreen(location);
                // Screen bounds are matched against raw touch coordinates: a 200x50 view at
                // (100,800) spans x 100 to 300 and y 800 to 850, so a touch at (150,820) is inside
                // and returns false.
                viewBounds.set(location[0], location[1], location[0] + callToActionView.getWidth(),
                        location[1] + callToActionView.getHeight());
                // Let touches on the call-to-action and ad choices views reach their children
                if (viewBounds.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    return false;
                }

                if (adChoicesView != null) {
                    adChoicesView.getLocationOnScreen(location);
                    viewBounds.set(location[0], location[1], location[0] + adChoicesView.getWidth(),
                            location[1] + adChoicesView.getHeight());

                    if (viewBounds.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        return false;
                    }
                }
                // Any other touch stays with this frame and never reaches its children.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
