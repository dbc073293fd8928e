/*
 * Builds a new ConfigDispatcher on every zzb() call. Each call takes a fresh value from each of
 * the four injected providers in turn.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgfc;
import com.google.android.gms.internal.ads.zzhep;
import com.google.android.gms.internal.ads.zzhfc;

public final class MultiProviderFactory implements zzhep {
    private final zzhfc configProvider;
    private final zzhfc metadataProvider;
    private final zzhfc dispatcherProvider;
    private final zzhfc clockProvider;

    public MultiProviderFactory(zzhfc configProvider, zzhfc metadataProvider, zzhfc dispatcherProvider, zzhfc clockProvider) {
        this.configProvider = configProvider;
        this.metadataProvider = metadataProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object zzb() {
        AdConfigHolder config = (AdConfigHolder)this.configProvider.zzb();
        zzgfc metadata = (zzgfc)this.metadataProvider.zzb();
        // The dispatcher and clock providers are cast to concrete factory types. Any other zzhfc
        // implementation passed there fails with ClassCastException.
        DispatcherValue dispatcher = ((DispatcherFactory) this.dispatcherProvider).zzb();
        ClockValue clock = ((ClockFactory) this.clockProvider).zzb();

        // The argument order differs from the fields: the clock value comes before the dispatcher.
        return new ConfigDispatcher(config, metadata, clock, dispatcher);
    }
}
