package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson's GsonBuilder (a final class) for the effect configs the media engine takes: exposeOnly
 * writes only the fields marked @Expose.
 */
public class JsonBuilder {
    private final GsonBuilder builder = new GsonBuilder();

    public JsonBuilder exposeOnly() {
        builder.excludeFieldsWithoutExposeAnnotation();
        return this;
    }

    public Gson create() {
        return builder.create();
    }
}
