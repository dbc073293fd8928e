/*
 * Supplies a zzpj flags object through one shared instance, built from a ConfigFlagsProvider
 * wrapped by ConfigFactory.ofInstance and then ConfigFactory.memoize. The static helpers read two
 * boolean flags from it or call its zza(); initialize always returns true.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzih;
import com.google.android.gms.internal.measurement.zzpj;

public final class FlagsSupplier implements zzih {
    private static final FlagsSupplier instance = new FlagsSupplier();

    private final zzih supplier;
    public FlagsSupplier() {
        zzih provided = ConfigFactory.ofInstance(new ConfigFlagsProvider());
        this.supplier = ConfigFactory.memoize(provided);
    }

    public static boolean isFirstFlagEnabled() {
        return instance.zza().zzb();
    }
    public static boolean isSecondFlagEnabled() {
        return instance.zza().zzc();
    }
    public static boolean initialize() {
        instance.zza().zza();
        return true;
    }

    @Override
    public final zzpj zza() {
        return (zzpj)this.supplier.zza();
    }

}
