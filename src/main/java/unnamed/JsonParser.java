package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson (a final class) for the configs the app reads from JSON.
 */
public class JsonParser {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
