/*
 * Holds one ad placement's settings and builds a lookup of all placements from a JSON array
 * embedded in the class. init parses that array into MopubAd objects and keys each by its id
 * field. It returns null instead of a map if parsing throws or yields no entries.
 */
package video.slow.motion.speed.mopub;

import java.util.HashMap;
import java.util.List;

import unnamed.JsonMapper;
import unnamed.TypeCapture;

public class MopubAd {

    /**
     * Six placements, each with name, type, id, impressionTime, clickToLoad and cacheTime keys
     * matching the fields below; the types used are "native" and "banner_native".
     */
    private static final String AD_CONFIG = "[\n" +
            "  {\n" +
            "    \"name\": \"Home\",\n" +
            "    \"type\": \"native\",\n" +
            "    \"id\": \"YOUR_HOME_AD_UNIT_ID\",\n" +
            "    \"impressionTime\": 200000,\n" +
            "    \"clickToLoad\": true,\n" +
            "    \"cacheTime\": 600000\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"Exit\",\n" +
            "    \"type\": \"native\",\n" +
            "    \"id\": \"YOUR_EXIT_AD_UNIT_ID\",\n" +
            "    \"impressionTime\": 200000,\n" +
            "    \"clickToLoad\": true,\n" +
            "    \"cacheTime\": 600000\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"Progress\",\n" +
            "    \"type\": \"native\",\n" +
            "    \"id\": \"YOUR_PROGRESS_AD_UNIT_ID\",\n" +
            "    \"impressionTime\": 200000,\n" +
            "    \"clickToLoad\": false,\n" +
            "    \"cacheTime\": 600000\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"Remove\",\n" +
            "    \"type\": \"banner_native\",\n" +
            "    \"id\": \"YOUR_REMOVE_AD_UNIT_ID\",\n" +
            "    \"impressionTime\": 200000,\n" +
            "    \"clickToLoad\": true,\n" +
            "    \"cacheTime\": 600000\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"Edit\",\n" +
            "    \"type\": \"banner_native\",\n" +
            "    \"id\": \"YOUR_EDIT_AD_UNIT_ID\",\n" +
            "    \"impressionTime\": 200000,\n" +
            "    \"clickToLoad\": true,\n" +
            "    \"cacheTime\": 600000\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"Result\",\n" +
            "    \"type\": \"native\",\n" +
            "    \"id\": \"YOUR_RESULT_AD_UNIT_ID\",\n" +
            "    \"impressionTime\": 200000,\n" +
            "    \"clickToLoad\": true,\n" +
            "    \"cacheTime\": 600000\n" +
            "  }\n" +
            "]";

    private String name;
    private String type;
    private String id;
    private long impressionTime;
    /**
     * In the embedded config, only the Progress entry sets this to false.
     */
    private boolean clickToLoad;
    private long cacheTime;

    public MopubAd() {
    }

    /**
     * Any exception while parsing is printed and swallowed, so callers get null in that case as
     * well as for a null or empty list and must check for it.
     */
    public static HashMap<String, MopubAd> init() {
        try {
            JsonMapper jsonMapper = new JsonMapper();
            // The anonymous TypeCapture subclass carries the full List<MopubAd> type, which a
            // plain class literal cannot express because of generic erasure.
            List<MopubAd> mopubAds = jsonMapper.fromJson(AD_CONFIG, new TypeCapture<List<MopubAd>>() {
            }.getType());
            if (mopubAds != null && mopubAds.size() > 0) {
                HashMap<String, MopubAd> map = new HashMap<>();
                for (MopubAd mopubAd : mopubAds) {
                    // Entries sharing an id overwrite earlier ones, so the map can hold fewer
                    // entries than the array; an entry with no id is stored under the null key,
                    // which HashMap allows.
                    map.put(mopubAd.getId(), mopubAd);
                }
                return map;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public long getCacheTime() {
        return cacheTime;
    }

    public String getId() {
        return id;
    }

    public long getImpressionTime() {
        return impressionTime;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isClickToLoad() {
        return clickToLoad;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setClickToLoad(boolean clickToLoad) {
        this.clickToLoad = clickToLoad;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImpressionTime(long impressionTime) {
        this.impressionTime = impressionTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
