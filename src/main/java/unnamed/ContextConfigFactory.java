/*
 * Builds a ConfigContext from the Android Context held by the context source and the shared
 * default config, which is passed through ConfigRegistry.validate before use. Each zzb call
 * creates a new ConfigContext.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzgfc;
import com.google.android.gms.internal.ads.zzhep;
import com.google.android.gms.internal.ads.zzhfc;

public final class ContextConfigFactory implements zzhep {
    private final zzhfc contextSource;
    private final zzhfc configSource;

    public ContextConfigFactory(zzhfc contextSource, zzhfc configSource) {
        this.contextSource = contextSource;
        this.configSource = configSource;
    }

    @Override
    public final Object zzb() {
        // The cast needs the context source to be a ContextHolder; any other zzhfc fails here with
        // a ClassCastException.
        Context context = ((ContextHolder) this.contextSource).getContext();
        zzgfc config = ConfigDefaults.defaultConfig;
        ConfigRegistry.validate(config);
        return new ConfigContext(context, config);
    }
}
