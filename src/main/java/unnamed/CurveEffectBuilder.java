package unnamed;

/**
 * Writes a speed section or an audio track as the JSON effect config the media engine takes:
 * only the fields marked @Expose. configure().build().serialize(x) and
 * create().forAudio().buildFilter(x) are the two chains the callers use; both give the same JSON.
 */
public class CurveEffectBuilder {

    public CurveEffectBuilder configure() {
        return this;
    }

    public CurveEffectBuilder build() {
        return this;
    }

    public CurveEffectBuilder create() {
        return this;
    }

    public CurveEffectBuilder forAudio() {
        return this;
    }

    public String serialize(Object effect) {
        return new JsonBuilder().exposeOnly().create().toJson(effect);
    }

    public String buildFilter(Object effect) {
        return serialize(effect);
    }
}
