/*
 * Manages interstitial ads per ad unit id through one shared instance holding three maps: cached
 * ad objects, caller listeners and last successful load times. loadAd builds and starts an ad only
 * when none is cached and the unit is outside its load span. SDK callbacks look up the unit's
 * current listener when they fire. Close and load failure drop the cached ad so the next loadAd
 * starts fresh. Callers request or preload an ad first, then call showInterstitial.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import java.util.HashMap;

import video.slow.motion.speed.topon.InterstitialAlphaAdListener;

public class InterstitialAdManager {

    private static InterstitialAdManager instance;
    /**
     * An entry exists from the start of a load until close or failure, and its presence makes
     * loadAd do nothing.
     */
    private final HashMap<String, ATInterstitial> interstitials = new HashMap<>();
    /**
     * One listener per unit; a later put replaces the earlier one.
     */
    private final HashMap<String, InterstitialAlphaAdListener> listeners = new HashMap<>();
    /**
     * Written only on a successful load, so a failure never starts a wait window.
     */
    private final HashMap<String, Long> loadTimes = new HashMap<>();
    /**
     * Example: a load succeeds at t=5000; a loadAd for that unit with no cached ad is skipped at
     * t=5600 and proceeds at t=6000.
     */
    private long loadSpanMillis = 1000;


    private InterstitialAdManager() {
    }


    /**
     * An unknown unit yields 0, so the current time minus 0 always exceeds the span and the first
     * load is never skipped.
     */
    private long getLoadTime(String adUnitId) {
        Long time = loadTimes.get(adUnitId);
        return time == null ? 0 : time;
    }

    private void setLoadTime(String adUnitId, long time) {
        loadTimes.put(adUnitId, time);
    }


    public static InterstitialAdManager getInstance() {
        // The outer lock makes the null check and creation one step, so concurrent first calls
        // share one instance.
        synchronized (InterstitialAdManager.class) {
            if (instance == null) {
                synchronized (InterstitialAdManager.class) {
                    instance = new InterstitialAdManager();
                }
            }
        }

        return instance;
    }

    /**
     * Same test loadAd applies, though loadAd only checks it when no ad is cached.
     */
    public boolean isInLoadSpan(String adUnitId) {//加载太频繁的话不行啊
        return System.currentTimeMillis() - getLoadTime(adUnitId) < loadSpanMillis;
    }

    public boolean isAdReady(String adUnitId) {
        ATInterstitial ad = interstitials.get(adUnitId);
        if (ad != null && ad.isAdReady()) {
            return true;
        }
        return false;
    }

    /**
     * 立即播放广告，如果失败，因为调用者已经设置了监听器，有用户回调结果
     */
    public void showInterstitial(Activity activity, String adUnitId, InterstitialAlphaAdListener listener) {

        // Registered before showing so the SDK's show and close callbacks reach this listener.
        listeners.put(adUnitId, listener);
        ATInterstitial ad = interstitials.get(adUnitId);
        if (ad != null && ad.isAdReady()) {
            AdLog.log("interstitial :showInterstitialAd");
            ad.show(activity);
        } else {
            if (listener != null) {
                // false here means nothing was shown, unlike the true sent from the SDK close
                // callback.
                listener.onAdClose(false);
            }

        }

    }


    /**
     * 请求广告
     */
    public void requestAd(String adUnitId, Context context, InterstitialAlphaAdListener listener) {
        listeners.put(adUnitId, listener);
        // If an ad is already cached or the unit is in its load span, no load starts and this
        // listener gets no load callback from this call.
        loadAd(adUnitId, context);
    }


    public void removeListener(String adUnitId) {
        AdLog.log("interstitial :removeAdListener");
        listeners.remove(adUnitId);
    }


    /**
     * 预加载广告的方法
     */
    public void loadAd(String adUnitId, Context context) {

        AdLog.log("loadInterstitial");
        ATInterstitial ad = interstitials.get(adUnitId);

        if (ad == null) {

            if (System.currentTimeMillis() - getLoadTime(adUnitId) < loadSpanMillis) {
                AdLog.log("loadInterstitial : in LoadSpan");
                return;
            }

            // The callbacks capture adUnitId and read the listener map when they fire, so the
            // latest registered listener is notified.
            ad = new ATInterstitial(context, adUnitId);

            ad.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    AdLog.log("interstitial :onAdLoaded");
                    InterstitialAlphaAdListener listener = listeners.get(adUnitId);
                    if (listener != null) {
                        AdLog.log("interstitial :onAdLoaded InterstitialAlphaAdListener");
                        listener.onAdLoaded();
                    }

                    setLoadTime(adUnitId, System.currentTimeMillis());
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    AdLog.log("interstitial :onAdFailedToLoad");
                    // Dropping the ad lets the next loadAd retry at once, since no load time was
                    // recorded.
                    interstitials.remove(adUnitId);

                    InterstitialAlphaAdListener listener = listeners.get(adUnitId);
                    if (listener != null) {
                        AdLog.log("interstitial :onAdFailedToLoad InterstitialAlphaAdListener");
                        listener.onAdError();
                        listeners.remove(adUnitId);
                    }
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo adInfo) {
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo adInfo) {
                    AdLog.log("interstitial :onAdOpened");
                    InterstitialAlphaAdListener listener = listeners.get(adUnitId);
                    if (listener != null) {
                        AdLog.log("interstitial :onAdOpened adCloseListener");
                        listener.onAdShow();

                    }
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo adInfo) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {

                }

                @Override
                public void onInterstitialAdClose(ATAdInfo adInfo) {
                    AdLog.log("interstitial :onAdClosed");
                    // A closed ad is discarded; showing again needs a new load.
                    interstitials.remove(adUnitId);
                    InterstitialAlphaAdListener listener = listeners.get(adUnitId);
                    if (listener != null) {
                        AdLog.log("interstitial :onAdClosed InterstitialAlphaAdListener");
                        listener.onAdClose(true);
                        listeners.remove(adUnitId);
                    }
                }


            });
            // Cached before load starts, so repeat loadAd calls during loading find it and return.
            interstitials.put(adUnitId, ad);
            ad.load();
        }

    }


}
