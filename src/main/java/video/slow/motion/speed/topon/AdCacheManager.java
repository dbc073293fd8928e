/*
 * Process-wide singleton that keeps per-ad-id load and impression timestamps and optional per-id
 * configs, and uses them to decide whether a cached ad may still be shown. Callers stamp events
 * with recordLoad and recordImpression, and isAdValid compares the elapsed times against each
 * config's cache and impression windows. Ids without a config fall back to one hour of caching and
 * 25 seconds after the impression.
 */
package video.slow.motion.speed.topon;

import java.util.HashMap;

public class AdCacheManager {
    private static AdCacheManager instance;

    private final HashMap<String, AdConfig> configs = new HashMap<>();

    private final HashMap<String, Long> loadTimes = new HashMap<>();

    private final HashMap<String, Long> impressionTimes = new HashMap<>();

    private final HashMap<String, Long> recordImpTimes = new HashMap<>();

    private AdCacheManager() {
    }

    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                instance = new AdCacheManager();
            }
        }
        return instance;
    }

    /**
     * An id that was never loaded counts as loaded at time 0, so it fails the cache check. An id
     * with no impression counts as starting now, so it passes the impression check. For example,
     * with no config, a load 10 minutes ago and an impression 30 s ago give 600000 < 3600000
     * (true) and 30000 <= 25000 (false), so the ad is invalid.
     */
    public boolean isAdValid(String adId) {
        AdConfig config = configs.get(adId);
        Long loadTime = loadTimes.get(adId);

        long cacheTime = config == null ? 3600000 : config.getCacheTime();
        long impressionTime = config == null ? 25000 : config.getImpressionTime();

        loadTime = loadTime == null ? 0L : loadTime;
        Long startTime = impressionTimes.get(adId);
        startTime = startTime == null ? System.currentTimeMillis() : startTime;
        return System.currentTimeMillis() - loadTime < cacheTime
                && System.currentTimeMillis() - startTime <= impressionTime;
    }

    /**
     * After this call, isAdValid treats the id as never shown and getImpressionTime returns -1.
     */
    public void clearImpression(String adId) {
        impressionTimes.remove(adId);
    }

    public long getImpressionTime(String id) {
        Long time = impressionTimes.get(id);
        if (time == null) {
            return -1;
        }
        return time;
    }

    public void recordImpression(String adId) {
        impressionTimes.put(adId, System.currentTimeMillis());
    }

    public void recordLoad(String adId) {
        loadTimes.put(adId, System.currentTimeMillis());
    }

    /**
     * Entries for ids that are already present are overwritten by the new map's values.
     */
    public void addConfigs(HashMap<String, AdConfig> configs) {
        this.configs.putAll(configs);
    }
}
