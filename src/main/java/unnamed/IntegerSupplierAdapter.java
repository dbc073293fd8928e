/*
 * Adapts an IntProvider to zzhep, so each zzb() call returns whatever source.getValue() yields at
 * that moment.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhep;

public final class IntegerSupplierAdapter implements zzhep {
    private final IntProvider source;

    public IntegerSupplierAdapter(IntProvider source) {
        this.source = source;
    }

    @Override
    public final Integer zzb() {
        return this.source.getValue();
    }
}
