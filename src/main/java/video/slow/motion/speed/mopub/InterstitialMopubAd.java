/*
 * Keeps one shared registry of MoPub interstitials keyed by ad unit id, along with the app
 * listener and the last successful load time for each id. loadInterstitial creates and starts
 * loading an interstitial only when none is registered for the id and the load span has passed
 * since that id's last successful load. The MoPub callbacks then forward load, failure, show and
 * dismiss events to whichever listener is registered for the id at that moment. A failure or a
 * dismissal unregisters the interstitial, so the next loadInterstitial call can build a fresh one;
 * showInterstitial plays a ready ad or reports a close at once.
 */
package video.slow.motion.speed.mopub;

import android.app.Activity;
import android.content.Context;

import com.microsoft.appcenter.analytics.Analytics;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.HashMap;

import video.slow.motion.speed.SlowMotionApp;

public class InterstitialMopubAd {
    /**
     * Created lazily by getInstance while holding the class lock.
     */
    private static InterstitialMopubAd instance;
    /**
     * Holds at most one interstitial per ad unit id; an entry stays from loadInterstitial until a
     * load failure or a dismissal removes it.
     */
    private final HashMap<String, MoPubInterstitial> interstitials = new HashMap<>();
    /**
     * Callbacks look listeners up by id when they fire, so replacing an entry here redirects
     * events from an interstitial that is already loading or showing.
     */
    private final HashMap<String, InterstitialAlphaAdListener> alphaListeners = new HashMap<>();
    /**
     * Only successful loads are stamped here; an id that never loaded reads as 0, so its first
     * load passes the span check.
     */
    private final HashMap<String, Long> lastLoadTimes = new HashMap<>();
    /**
     * Set through initialize and 0 until then, which lets every load through the span check.
     */
    private long loadSpan;

    private InterstitialMopubAd() {
        SlowMotionApp.instance.getAppContext();
    }

    private long getLastLoadTime(String adId) {
        Long lastLoadTime = lastLoadTimes.get(adId);
        return lastLoadTime == null ? 0 : lastLoadTime;
    }

    private void setLastLoadTime(String adId, long lastLoadTime) {
        lastLoadTimes.put(adId, lastLoadTime);
    }

    public static InterstitialMopubAd getInstance() {
        synchronized (InterstitialMopubAd.class) {
            if (instance == null) {
                instance = new InterstitialMopubAd();
            }
        }
        return instance;
    }

    public void initialize(Context context, long loadSpan) {
        this.loadSpan = loadSpan;
    }

    /**
     * False both when nothing is registered for the id and when a registered interstitial has not
     * finished loading.
     */
    public boolean isAdReady(String id) {
        MoPubInterstitial interstitialMopubAd = interstitials.get(id);
        return interstitialMopubAd != null && interstitialMopubAd.isReady();
    }

    /**
     * The listener is stored before the ready check so shown and dismissed callbacks reach it;
     * with no ready ad it gets onAdClosed(false) at once and stays registered.
     */
    public void showInterstitial(String id, InterstitialAlphaAdListener interstitialAlphaAdListener) {
        alphaListeners.put(id, interstitialAlphaAdListener);
        MoPubInterstitial interstitial = interstitials.get(id);
        if (interstitial != null && interstitial.isReady()) {
            AdLogger.log("InterstitialMopubAd :showInterstitialAd");
            interstitial.show();
        } else {
            if (interstitialAlphaAdListener != null) {
                interstitialAlphaAdListener.onAdClosed(false);
            }
        }
    }

    /**
     * A null listener clears any earlier one, so later callbacks for this id reach no one; the
     * call does nothing more when an interstitial is already registered, whether loading or
     * loaded.
     */
    public void loadInterstitial(String id, Activity activity, InterstitialAlphaAdListener listener) {
        if (listener != null) {
            alphaListeners.put(id, listener);
        } else {
            alphaListeners.remove(id);
        }
        MoPubInterstitial oldInterstitial = interstitials.get(id);
        if (oldInterstitial == null) {
            AdLogger.log("InterstitialMopubAd :load");
            long now = System.currentTimeMillis();
            long lastLoadTime = getLastLoadTime(id);
            // skip loading when the last successful load is more recent than the load span
            if (now - lastLoadTime < this.loadSpan) {
                AdLogger.log("InterstitialMopubAd : in LoadSpan");
                return;
            }
            MoPubInterstitial mopubInterstitial = new MoPubInterstitial(activity, id);

            MoPubInterstitial.InterstitialAdListener adListener = new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                    AdLogger.log("InterstitialMopubAd :onAdLoaded");
                    InterstitialAlphaAdListener adListener = alphaListeners.get(id);
                    if (adListener != null) {
                        AdLogger.log("InterstitialMopubAd :onAdLoaded InterstitialAlphaAdListener");
                        adListener.onAdLoaded();
                    }
                    // Stamped after the listener runs, so the span counts from when the loaded
                    // callback arrived.
                    setLastLoadTime(id, System.currentTimeMillis());
                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                    AdLogger.log("InterstitialMopubAd :onAdFailedToLoad");
                    // Unregistering lets the next loadInterstitial for this id build a new
                    // interstitial; an exception from destroy is only printed.
                    MoPubInterstitial oldAd = interstitials.remove(id);
                    if (oldAd != null) {
                        try {
                            oldAd.destroy();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    InterstitialAlphaAdListener adListener = alphaListeners.get(id);
                    if (adListener != null) {
                        AdLogger.log("InterstitialMopubAd :onAdFailedToLoad InterstitialAlphaAdListener");
                        adListener.onAdFailedToLoad();
                        // Dropped after a failure so it gets no further events for this id.
                        alphaListeners.remove(id);
                    }
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {
                    AdLogger.log("InterstitialMopubAd :onAdOpened");
                    InterstitialAlphaAdListener adListener = alphaListeners.get(id);
                    if (adListener != null) {
                        AdLogger.log("InterstitialMopubAd :onAdOpened adCloseListener");
                        adListener.onAdOpened();
                    }
                    // Each show is sent to App Center Analytics as an event carrying action
                    // "show".
                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("action", "show");
                    Analytics.trackEvent("InterstitialMopub", properties);
                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {
                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                    AdLogger.log("InterstitialMopubAd :onAdClosed");
                    // Unregistered before the listener runs, so a loadInterstitial started from
                    // onAdClosed finds no entry and builds a new interstitial.
                    MoPubInterstitial oldAd = interstitials.remove(id);
                    InterstitialAlphaAdListener adListener = alphaListeners.get(id);
                    if (adListener != null) {
                        AdLogger.log("InterstitialMopubAd :onAdClosed InterstitialAlphaAdListener");
                        adListener.onAdClosed(true);
                        alphaListeners.remove(id);
                    }
                    if (oldAd != null) {
                        oldAd.destroy();
                    }
                }
            };
            // Registered before loading so repeated calls for this id return early while this load
            // is in flight.
            interstitials.put(id, mopubInterstitial);
            if (!mopubInterstitial.isReady()) {
                mopubInterstitial.setInterstitialAdListener(adListener);
                mopubInterstitial.load();
            }

        }
    }

    public void removeAdListener(String id) {
        AdLogger.log("InterstitialMopubAd :removeAdListener");
        // The interstitial stays registered; its callbacks simply find no listener.
        alphaListeners.remove(id);
    }


    /**
     * Loads with no listener, which also drops any listener already registered for the id.
     */
    public void load(String mopubInterstitialAdId, Activity mContext) {
        this.loadInterstitial(mopubInterstitialAdId, mContext, null);
    }
}
