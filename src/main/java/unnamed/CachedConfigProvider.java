/*
 * Exposes one shared instance whose zza() forwards to a delegate. The delegate is built in the
 * constructor by wrapping ConfigFactory's result for a new ConfigSource. isEnabled reads a boolean
 * from that shared instance.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzih;
import com.google.android.gms.internal.measurement.zzps;

public final class CachedConfigProvider implements zzih {
    /**
     * Created when the class loads, so isEnabled never builds a new delegate.
     */
    private static final CachedConfigProvider DEFAULT = new CachedConfigProvider();
    private final zzih delegate;

    public CachedConfigProvider() {
        zzih source;
        source = ConfigFactory.create(new ConfigSource());
        delegate = ConfigFactory.wrap(source);
    }

    public static boolean isEnabled() {
        return DEFAULT.zza().zza();
    }

    @Override
    public final zzps zza() {
        return (zzps)delegate.zza();
    }
}
