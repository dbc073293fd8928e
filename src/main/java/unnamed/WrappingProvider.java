/*
 * Each zzb() call takes a ValueHolder from the given provider and returns a new WrappedProvider
 * around it, so nothing is kept between calls.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhep;
import com.google.android.gms.internal.ads.zzhfc;

public final class WrappingProvider implements zzhep {
    private final zzhfc provider;
    public WrappingProvider(zzhfc provider) {
        this.provider = provider;
    }

    @Override
    public final Object zzb() {
        ValueHolder value = (ValueHolder)this.provider.zzb();
        return new WrappedProvider(value);
    }
}
