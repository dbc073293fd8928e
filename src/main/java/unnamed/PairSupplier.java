/*
 * Provider whose zzb call takes a ModuleState from the first provider and registers the shared
 * default config with ConfigRegistry. It then returns a new ExecutorWrapper pairing the two.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgfc;
import com.google.android.gms.internal.ads.zzhep;
import com.google.android.gms.internal.ads.zzhfc;

public final class PairSupplier implements zzhep {
  private final zzhfc firstProvider;
  private final zzhfc secondProvider;

  public PairSupplier(zzhfc firstProvider, zzhfc secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public final Object zzb() {
    ModuleState moduleState = (ModuleState) this.firstProvider.zzb();
    zzgfc defaultConfig = ConfigDefaults.defaultConfig;
    // Registration runs on every zzb call, so repeated calls register the same default config
    // again.
    ConfigRegistry.register(defaultConfig);
    return new ExecutorWrapper(moduleState, defaultConfig);
  }
}
