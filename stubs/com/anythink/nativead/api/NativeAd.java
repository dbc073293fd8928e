/* Stand-in for the TopOn/anythink ad SDK (not served; plain, no fill): see README, Stand-ins. */
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

/**
 * Stand-in for TopOn's (anythink) NativeAd: a loaded native ad. The ATNative stand-in never
 * fills, so none is made.
 */
public class NativeAd {
    private final CustomNativeAd material = new CustomNativeAd();

    NativeAd() {
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
    }

    /** Shows the app's own rendering of the material in the ad view. */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        view.removeAllViews();
        view.addView(selfRenderView);
    }

    public void prepare(ATNativeAdView view, ATNativePrepareExInfo info) {
    }

    public void clear(ATNativeAdView view) {
    }

    public void destory() {
    }
}
