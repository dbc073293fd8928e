package unnamed;

import video.slow.motion.speed.topon.AdCacheManager;

/**
 * Entry to the ad bookkeeping: the tracker of load and impression times for each placement.
 */
public final class AdManager {

    private AdManager() {
    }

    public static AdCacheManager getTracker() {
        return AdCacheManager.getInstance();
    }
}
