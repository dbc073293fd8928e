/*
 * Handles ATNative load results for one placement. It writes into the NativeAdCache maps it was
 * given and forwards outcomes to whichever callback is currently registered for that placement. On
 * success, the loader's ad is cached, tracked, given a NativeAdEventListener and delivered. A
 * failure is logged and only notifies the callback.
 */
package unnamed;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import video.slow.motion.speed.topon.NativeAdCallback;

class NativeAdLoadListener implements ATNativeNetworkListener {
    final NativeAdCache cache;
    final String placementId;
    NativeAdLoadListener(NativeAdCache cache, String placementId){
        this.cache = cache;
        this.placementId = placementId;
    }


    @Override
    public void onNativeAdLoadFail(AdError adError) {
        AdLog.log("onNativeAdLoadFail:"+adError.getFullErrorInfo());
        // If clearCallback has removed the callback, the failure is only logged.
        NativeAdCallback callback = cache.callbacks.get(placementId);
        if(callback != null){
            callback.onAdLoadError();
        }
    }

    @Override
    public void onNativeAdLoaded() {
        AdLog.log("createAndLoadNativeAd :加载成功并缓存");
        // If no loader is stored or it returns a null ad, the result is dropped and no callback
        // runs.
        ATNative loader = cache.nativeAdLoaders.get(placementId);
        if (loader != null) {
            NativeAd nativeAd = loader.getNativeAd();
            if (nativeAd != null) {
                // Releases the previous ad first if it was impressed. An old ad that was never
                // shown is replaced by the put below, and destroyed then.
                cache.destroyNativeAd(placementId);
                AdManager.getTracker().recordLoad(placementId);
                NativeAd oldAd = cache.nativeAds.put(placementId, nativeAd);
                if (oldAd != null) {
                    oldAd.destory();
                }
                // Passing this listener keeps the event listener tied to the same cache and
                // placement.
                nativeAd.setNativeEventListener(new NativeAdEventListener(this));
                NativeAdCallback callback = cache.callbacks.get(placementId);
                if(callback != null){
                    callback.onAdLoaded(nativeAd);
                }
            }
        }
    }

}
