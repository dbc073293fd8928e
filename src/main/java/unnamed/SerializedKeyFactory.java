/*
 * A key manager that builds its primitive by wrapping a value read from the cast key message in a
 * new I1LL1IILIL.
 */
package unnamed;

import com.google.android.gms.internal.ads.I1LL1IILIL;
import com.google.android.gms.internal.ads.ILI1IiLIiIl;
import com.google.android.gms.internal.ads.zzgzn;

import java.security.GeneralSecurityException;

final class SerializedKeyFactory extends KeyManagerBase {
    SerializedKeyFactory(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final Object createPrimitive(zzgzn keyProto) throws GeneralSecurityException {
        // A message of any other type throws ClassCastException here, not
        // GeneralSecurityException.
        ILI1IiLIiIl serializedKey = (ILI1IiLIiIl) keyProto;
        return new I1LL1IILIL(serializedKey.IiIIL11IIlL1l().iilLiILi());
    }
}
