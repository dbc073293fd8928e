/*
 * Reacts to events of a displayed native ad for the placement held by the wrapped
 * NativeAdLoadListener. An impression is recorded with the tracker, which later lets
 * destroyNativeAd release the ad. A click starts loading the next ad. The video callbacks do
 * nothing.
 */
package unnamed;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;

class NativeAdEventListener implements ATNativeEventListener {
    final NativeAdLoadListener loadListener;
    NativeAdEventListener(NativeAdLoadListener listener){
        loadListener = listener;
    }
    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
        AdLog.log("onAdImpressed");
        //广告被展示
        AdManager.getTracker().recordImpression(loadListener.placementId);
    }

    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
        AdLog.log("onAdClicked");
        // Reuses the placement's stored loader when there is one. Otherwise loadNativeAd creates,
        // requests and stores a new one.
        ATNative nativeAd = loadListener.cache.nativeAdLoaders.get(loadListener.placementId);
        if(nativeAd != null) {
            nativeAd.makeAdRequest();
        }else{
            loadListener.cache.loadNativeAd(loadListener.placementId);
        }
        AdLog.log("createAndLoadNativeAd :广告被点击");
    }

    @Override
    public void onAdVideoStart(ATNativeAdView view) {
        //视频开始播
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView view) {
        //视频结束播
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView view, int progress) {
        //视频播放中回调当前播放进度
    }
}
