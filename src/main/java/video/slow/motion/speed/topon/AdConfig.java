/*
 * Parses a JSON array of ad placement settings, held in a string constant, into AdConfig objects
 * with Gson and returns them in a HashMap keyed by each entry's id. Each entry carries a name, an
 * id, a type and two long timing values. Gson fills these into the private fields through matching
 * key names. On a parse exception init calls itself again, counting attempts in a static field
 * that is never reset, so the process gets at most three attempts in total before init returns
 * null.
 */
package video.slow.motion.speed.topon;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import unnamed.AdLog;

public class AdConfig {

    /**
     * Counts retries after a failed parse and is shared by every init call in the process, so once
     * it reaches 2 any later failure returns null at once without retrying.
     */
    private static int TRY_COUNT;

    /**
     * Gson maps each object's keys onto the same-named fields below, so renaming a field or a key
     * silently leaves that value at its default, null or 0.
     */
    private static final String AD_CONFIG =
            "[\n" +
                    "  {\n" +
                    "    \"name\": \"exit\",\n" +
                    "    \"id\": \"YOUR_EXIT_PLACEMENT_ID\",\n" +
                    "    \"type\": \"native\",\n" +
                    "    \"impressionTime\": 300000,\n" +
                    "    \"cacheTime\": 3000000\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"name\": \"home\",\n" +
                    "    \"id\": \"YOUR_HOME_PLACEMENT_ID\",\n" +
                    "    \"type\": \"native\",\n" +
                    "    \"impressionTime\": 90000,\n" +
                    "    \"cacheTime\": 3000000\n" +
                    "  },\n" +
                    "{\n" +
                    "    \"name\": \"result\",\n" +
                    "    \"id\": \"YOUR_RESULT_PLACEMENT_ID\",\n" +
                    "    \"type\": \"native\",\n" +
                    "    \"impressionTime\": 300000,\n" +
                    "    \"cacheTime\": 3000000\n" +
                    "  },\n" +
                    "{\n" +
                    "    \"name\": \"progress\",\n" +
                    "    \"id\": \"YOUR_PROGRESS_PLACEMENT_ID\",\n" +
                    "    \"type\": \"native\",\n" +
                    "    \"impressionTime\": 60000,\n" +
                    "    \"cacheTime\": 3000000\n" +
                    "  },\n" +
                    "{\n" +
                    "    \"name\": \"banner_video_select\",\n" +
                    "    \"id\": \"YOUR_BANNER_VIDEO_SELECT_PLACEMENT_ID\",\n" +
                    "    \"type\": \"YOUR_BANNER_PLACEMENT_ID\",\n" +
                    "    \"impressionTime\": 10000,\n" +
                    "    \"cacheTime\": 3000000\n" +
                    "  },\n" +
                    "{\n" +
                    "    \"name\": \"banner_home\",\n" +
                    "    \"id\": \"YOUR_BANNER_HOME_PLACEMENT_ID\",\n" +
                    "    \"type\": \"banner_native\",\n" +
                    "    \"impressionTime\": 10000,\n" +
                    "    \"cacheTime\": 3000000\n" +
                    "  },\n" +
                    "{\n" +
                    "    \"name\": \"banner_downloaded\",\n" +
                    "    \"id\": \"YOUR_BANNER_DOWNLOADED_PLACEMENT_ID\",\n" +
                    "    \"type\": \"banner_native\",\n" +
                    "    \"impressionTime\": 3000,\n" +
                    "    \"cacheTime\": 3000000\n" +
                    "  }\n" +
                    "]";

    /**
     * Returns null when parsing yields null or an empty list, or after the retries run out, so
     * callers must check for null.
     */
    public static HashMap<String, AdConfig> init() {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<AdConfig>>() {
            }.getType();
            List<AdConfig> json = gson.fromJson(AD_CONFIG, type);
            if (json == null || json.size() <= 0) {
                return null;
            }
            HashMap<String, AdConfig> configHashMap = new HashMap<>();
            for (AdConfig config : json) {
                // Entries are keyed by id, not by name; if two entries share an id, the later one
                // replaces the earlier in the map.
                configHashMap.put(config.getId(), config);
            }
            AdLog.log("initConfig：初始化AD配置文件");
            return configHashMap;
        } catch (Exception e) {
            e.printStackTrace();
            AdLog.log("initConfig：读取本地配置文件 失败");
            if (TRY_COUNT < 2) {
                TRY_COUNT++;
                // Recurses with TRY_COUNT raised: starting from 0, the first failure makes it 1,
                // the second makes it 2, and the third falls through to return null.
                return AdConfig.init();
            }
        }
        return null;
    }

    private String name;
    private String id;
    private String type;
    /**
     * impressionTime and cacheTime hold whatever numbers the JSON gives, e.g. 300000 and 3000000
     * for the exit entry; how they are used is up to callers.
     */
    private long impressionTime;
    private long cacheTime;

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

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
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
