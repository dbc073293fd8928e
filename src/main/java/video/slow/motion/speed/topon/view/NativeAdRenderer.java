/*
 * Renders an AnyThink native ad into either a banner layout or a full layout, and collects the
 * views that should take clicks. createView inflates the layout once, reuses it, and detaches it
 * from any earlier parent. renderAdView then clears and refills the title, body, call to action,
 * icon and ad-choice views. In full mode it also fills the media container with the network's
 * media view, or with an image loaded from the main image URL. getClickViews returns the list
 * built by the latest renderAdView, so read it after rendering.
 */
package video.slow.motion.speed.topon.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.ArrayList;
import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

public class NativeAdRenderer implements ATNativeAdRenderer<CustomNativeAd> {
    Context context;

    View adView;
    /**
     * Rebuilt on every renderAdView. It always ends with the title, body and call-to-action views,
     * plus any fallback icon or main image created during that render.
     */
    List<View> clickViews = new ArrayList<>();
    private boolean isBanner;

    /**
     * Applied to the media container only when it is positive; zero or a negative value leaves the
     * container's own ratio in place.
     */
    private float mediaRatio;

    public NativeAdRenderer(Context context, boolean isBanner, float mediaRatio) {
        this.context = context;
        this.isBanner = isBanner;
        this.mediaRatio = mediaRatio;
    }

    @Override
    public View createView(Context context, int parentWidth) {
        // Later calls return this same instance, whatever context they are given.
        if (adView == null) {
            adView = LayoutInflater.from(context).inflate(isBanner ? R.layout.at_native_banner_layout : R.layout.at_native_layout, null);
        }
        // A view can have only one parent, so it is detached here before the caller adds it to a
        // new container.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        return adView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd ad) {
        clickViews.clear();

        TextView mTitleView = view.findViewById(R.id.native_ad_title);
        TextView mTextView = view.findViewById(R.id.native_ad_body);
        TextView mCallToActionView = view.findViewById(R.id.native_ad_call_to_action);
        FrameLayout mIconView = view.findViewById(R.id.native_ad_icon);
        ATNativeImageView mAdChoiceView = view.findViewById(R.id.ad_options_view);

        // The icon container appends children, and the ad-choice image is set only when a URL
        // exists. Clearing here keeps content from a previous ad out of the new one.
        mTitleView.setText("");
        mTextView.setText("");
        mCallToActionView.setText("");
        mTitleView.setText("");
        mIconView.removeAllViews();
        mAdChoiceView.setImageDrawable(null);
        if (!isBanner) {
            AdMediaContainerView atNativeMainImageView = view.findViewById(R.id.fl_ad_body);
            if (mediaRatio > 0) {
                atNativeMainImageView.setAspectRatio(mediaRatio);
            }
            atNativeMainImageView.removeAllViews();
            View adMediaView = ad.getAdMediaView(atNativeMainImageView, atNativeMainImageView.getWidth());
            if (adMediaView != null) {
                // Detaching the media view first lets it be added to this container even if it was
                // shown elsewhere before.
                if (adMediaView.getParent() != null) {
                    ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
                }
                atNativeMainImageView.addView(adMediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            } else {
                ATNativeImageView fallbackImageView = new ATNativeImageView(context);
                fallbackImageView.setImage(ad.getMainImageUrl());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                fallbackImageView.setLayoutParams(layoutParams);
                atNativeMainImageView.addView(fallbackImageView, layoutParams);
                clickViews.add(fallbackImageView);
            }
        }

        mTitleView.setVisibility(View.VISIBLE);
        mTextView.setVisibility(View.VISIBLE);
        mCallToActionView.setVisibility(View.VISIBLE);
        mAdChoiceView.setVisibility(View.VISIBLE);
        mIconView.setVisibility(View.VISIBLE);

//ICON
        View adIconView = ad.getAdIconView();
        // If the network gives no icon view, an image view loads the icon URL and is made
        // clickable.
        if (adIconView == null) {
            ATNativeImageView iconImageView = new ATNativeImageView(context);
            mIconView.addView(iconImageView);
            iconImageView.setImage(ad.getIconImageUrl());
            clickViews.add(iconImageView);
        } else {
            mIconView.addView(adIconView);
        }

//Ad Choice
        if (!TextUtils.isEmpty(ad.getAdChoiceIconUrl())) {
            mAdChoiceView.setImage(ad.getAdChoiceIconUrl());
        }

//Title
        mTitleView.setText(ad.getTitle());

//Text
        mTextView.setText(ad.getDescriptionText());

//CTA
        mCallToActionView.setText(ad.getCallToActionText());

//clickView
        clickViews.add(mTitleView);
        clickViews.add(mTextView);
        clickViews.add(mCallToActionView);
    }

    /**
     * Returns the live list rather than a copy, so its contents change on the next render.
     */
    public List<View> getClickViews() {
        return clickViews;
    }
}
