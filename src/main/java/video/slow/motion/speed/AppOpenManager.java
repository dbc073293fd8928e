package video.slow.motion.speed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import unnamed.PremiumChecker;

/**
 * Registers for activity callbacks, to know which activity to show on, and for process lifecycle
 * events, to show on foreground.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static, so the showing flag is shared by every instance.
     */
    private static boolean isShowingAd = false;

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final SlowMotionApp application;
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;


    private long loadTime = 0;

    public AppOpenManager(SlowMotionApp application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // This is a wall-clock difference; if the clock moves backwards it goes negative and the
        // ad still counts as fresh.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest createAdRequest() {
        return (new AdRequest.Builder()).build();
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // An ad counts as available only for four hours after loading: 4 × 3,600,000 = 14,400,000
        // ms.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Show the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;

                            // The cleared reference above is what lets fetchAd proceed; otherwise
                            // it would return early.
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // An ad that failed to show is dropped and a fresh one fetched, as after a
                            // dismiss.
                            AppOpenManager.this.appOpenAd = null;
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // currentActivity is null before any activity starts and after any activity is
            // destroyed.
            appOpenAd.show(this.currentActivity);
        } else {
            // This only loads; a loaded ad is shown on a later call.
            fetchAd();
        }
    }

    /**
     * Request an ad.
     */
    public void fetchAd() {
        // Have unused ad or premium user, no need to fetch another.
        if (isAdAvailable() || PremiumChecker.isPremium()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        // Called when an app open ad has loaded.
                        AppOpenManager.this.appOpenAd = appOpenAd;
                        // The four-hour window counts from when the ad arrives, not from the
                        // request.
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load; the message is built but not logged.
                        new StringBuilder().append("onAdFailedToLoad: ").append(loadAdError.toString());
                    }

                };
        AdRequest request = createAdRequest();
        // Loading is asynchronous; results arrive only through loadCallback.
        AppOpenAd.load(
                this.application, "ca-app-pub-0000000000000000/0000000000", request,
                1, loadCallback);
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Process ON_START fires once per move to the foreground, not for every activity start.
        showAdIfAvailable();

    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared when any activity is destroyed, even one other than currentActivity.
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }
}
