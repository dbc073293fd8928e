package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for JsonParser: new TypeToken&lt;List&lt;X&gt;&gt;() {}.getType().
 * Gson's own TypeToken refuses subclasses of subclasses, so this one reads the type itself.
 */
public abstract class TypeToken<T> {

    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
