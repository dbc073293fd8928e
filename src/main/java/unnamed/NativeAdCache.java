/*
 * Keeps per-placement native ads, ATNative loaders and caller callbacks in maps, so a cached ad
 * can be served while a fresh one loads. getNativeAd registers the callback and then does one of
 * three things: takes a ready ad from the loader, returns the cached ad and reloads when needed,
 * or creates a loader. NativeAdLoadListener and NativeAdEventListener update the same maps when
 * loads finish or ads are clicked. init must run first because every loader uses its Context.
 * destroyNativeAd releases an ad only after the tracker reports an impression.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.NativeAd;

import java.util.HashMap;

import video.slow.motion.speed.topon.AdConfig;
import video.slow.motion.speed.topon.NativeAdCallback;

public class NativeAdCache {
    /**
     * Created on first getInstance call; later calls return the same object.
     */
    private static NativeAdCache instance;
    /**
     * All maps are keyed by placement id. They are package-private so the listener classes can
     * read and update them directly.
     */
    final HashMap<String, NativeAd> nativeAds = new HashMap<>();
    final HashMap<String, ATNative> nativeAdLoaders = new HashMap<>();
    final HashMap<String, NativeAdCallback> callbacks = new HashMap<>();
    private final HashMap<String, AdConfig> configs = new HashMap<>();

    private Context context;

    private NativeAdCache() {
    }

    public static NativeAdCache getInstance(){
        if(instance == null) {
            synchronized (NativeAdCache.class) {
                instance = new NativeAdCache();
            }
        }
        return instance;
    }

    /**
     * Stores the Context used by every later ATNative. If AdConfig.init returns null, the configs
     * map and the tracker are left unchanged.
     */
    public void init(Context context){
        this.context = context;
        HashMap<String, AdConfig> init = AdConfig.init();
        if(init != null) {
            configs.putAll(init);
            AdManager.getTracker().addConfigs(init);
        }
    }

    /**
     * After the callback is removed, later load results for this placement reach no one. With
     * destroyAd set, the ad is still released only if it was impressed.
     */
    public void clearCallback(String placementId, boolean destroyAd){
        callbacks.remove(placementId);
        if(destroyAd){
            destroyNativeAd(placementId);
        }
    }

    /**
     * The loader is stored only if makeAdRequest returns without throwing. After an exception no
     * loader is kept, so the next getNativeAd tries again, and the registered callback gets
     * onAdLoadError.
     */
    final void loadNativeAd(String placementId) {
        AdLog.log("createAndLoadNativeAd");
        try {
            ATNative atNative = new ATNative(context, placementId, new NativeAdLoadListener(this, placementId));
            atNative.makeAdRequest();
            nativeAdLoaders.put(placementId, atNative);
        } catch (Exception e) {
            e.printStackTrace();
            NativeAdCallback callback = callbacks.get(placementId);
            if(callback != null){
                callback.onAdLoadError();
            }
        }
    }

    /**
     * An impression time of -1 means the ad has not been shown, so it stays cached for reuse.
     * Otherwise the ad is destroyed, removed and its impression record cleared, even when no ad is
     * cached.
     */
    final void destroyNativeAd(String placementId){
        AdLog.log("destroyNativeAd");
        NativeAd nativeAd = nativeAds.get(placementId);
        if(AdManager.getTracker().getImpressionTime(placementId) != -1) {
            if(nativeAd != null){
                nativeAd.destory();
            }
            nativeAds.remove(placementId);
            AdManager.getTracker().clearImpression(placementId);
        }else{
            AdLog.log("destroyNativeAd:keep ad, not impression");
        }
    }

    /**
     * Replaces any earlier callback for this placement first, so later asynchronous results from
     * the listeners go to this latest callback.
     */
    public void getNativeAd(String placementId, @NonNull NativeAdCallback callback) {
        callbacks.put(placementId, callback);
        //判断loader是否已有缓存的ATNative
        ATNative loader = nativeAdLoaders.get(placementId);
        if (loader != null) {//已有则获取广告对象
            ATAdStatusInfo adStatusInfo = loader.checkAdStatus();
            // A ready ad from the loader is cached and tracked as a loaded one is, then delivered.
            // If getNativeAd returns null here, the callback is not called on this path.
            if (adStatusInfo.isReady()) {//有缓存广告
                NativeAd nativeAd = loader.getNativeAd();
                if (nativeAd != null) {
                    AdLog.log("getNativeAd from ATNative");
                    // Releases the previous ad only if it was shown. An unshown previous ad is
                    // destroyed by the put below instead.
                    destroyNativeAd(placementId);
                    AdManager.getTracker().recordLoad(placementId);
                    NativeAd oldAd = nativeAds.put(placementId, nativeAd);
                    if (oldAd != null) {
                        oldAd.destory();
                    }
                    // The new load listener carries the same placement id, so impressions and
                    // clicks are tracked for this placement.
                    nativeAd.setNativeEventListener(new NativeAdEventListener(new NativeAdLoadListener(this, placementId)));
                    callback.onAdLoaded(nativeAd);
                }
            } else{//没有缓存的广告的
                // The loader exists but has nothing ready, for example while it is still loading.
                // Any cached ad is delivered at once.
                NativeAd nativeAd = nativeAds.get(placementId);
                if(nativeAd != null) {
                    AdLog.log("getNativeAd from self cache--ATNative isLoading");
                    callback.onAdLoaded(nativeAd);
                }
                // A valid cached ad is served without a reload. Example: a cached but invalid ad
                // gives onAdLoaded with the old ad now, then a second onAdLoaded from
                // NativeAdLoadListener when the new load finishes.
                if(!AdManager.getTracker().isAdValid(placementId) || nativeAd == null) { //广告已失效或没有缓存的广告，则重新加载
                    AdLog.log("getNativeAd is invalid, request new one");
                    loader.makeAdRequest();
                }
            }
        } else {//缓存中没有广告加载器，先返回当前缓存的广告，再创建加载器
            // With no loader yet, a cached ad is delivered immediately and a loader is still
            // created and requested. The callback can therefore fire twice.
            NativeAd nativeAd = nativeAds.get(placementId);
            if(nativeAd != null) {
                AdLog.log("getNativeAd from self cache");
                callback.onAdLoaded(nativeAd);
            }
            loadNativeAd(placementId);
        }
    }

}
