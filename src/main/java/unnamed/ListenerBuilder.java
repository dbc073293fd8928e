/*
 * Captures a listener registry, the map it returns and an executor, then builds a ListenerHandle
 * from itself and registers it. The static accessors expose the captured fields to other classes
 * in the package.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Executor;

@Deprecated
public final class ListenerBuilder {
    private final Map listenerMap;
    private final Executor executor;
    private final ListenerRegistry listenerRegistry;

    public ListenerBuilder(ListenerRegistry listenerRegistry, Executor executor) {
        this.listenerRegistry = listenerRegistry;
        // The map is read once here. If the registry later returns a different map, this builder
        // does not see it.
        this.listenerMap = listenerRegistry.getMap();
        this.executor = executor;
    }

    static Map getListenerMap(ListenerBuilder builder) {
        return builder.listenerMap;
    }

    static Executor getExecutor(ListenerBuilder builder) {
        return builder.executor;
    }

    static ListenerRegistry getListenerRegistry(ListenerBuilder builder) {
        return builder.listenerRegistry;
    }

    public final ListenerHandle build() {
        ListenerHandle newListenerHandle = new ListenerHandle(this);
        // register is called before the handle is returned, so callers receive a handle that is
        // already registered.
        ListenerHandle.register(newListenerHandle);
        return newListenerHandle;
    }
}
