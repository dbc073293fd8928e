/*
 * Supplies a new ContextBoundService on each zzb call, built from the Context read out of the
 * context source.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzhep;
import com.google.android.gms.internal.ads.zzhfc;

public final class ContextObjectProvider implements zzhep {
    private final zzhfc contextSource;

    public ContextObjectProvider(zzhfc contextSource) {
        this.contextSource = contextSource;
    }

    @Override
    public final Object zzb() {
        // The source must be a ContextHolder, or the cast throws ClassCastException.
        Context context = ((ContextHolder) contextSource).getContext();
        return new ContextBoundService(context);
    }
}
