/*
 * Creates an ExecutorWrapper from the session config supplied by the config source and the shared
 * session default. A new wrapper is built on each zzb call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhep;
import com.google.android.gms.internal.ads.zzhfc;

public final class SessionFactory implements zzhep {
    private final SessionHolder sessionHolder;
    private final zzhfc configSource;

    public SessionFactory(SessionHolder sessionHolder, zzhfc configSource) {
        this.sessionHolder = sessionHolder;
        this.configSource = configSource;
    }

    @Override
    public final Object zzb() {
        // The config source is asked again on every call, and its result must be a SessionConfig
        // or the cast throws.
        SessionConfig sessionConfig = (SessionConfig) this.configSource.zzb();
        return new ExecutorWrapper(sessionConfig, ConfigDefaults.sessionDefault);
    }
}
