/*
 * Callback that receives a loaded NativeAd or a signal that loading failed.
 */
package video.slow.motion.speed.topon;

import com.anythink.nativead.api.NativeAd;

public interface NativeAdCallback {
    void onAdLoaded(NativeAd nativeAd);

    void onAdLoadError();
}
