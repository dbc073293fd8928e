/*
 * Single shared stateless zzdhd callback that casts its argument to ililLillIi11 and invokes
 * zzbC().
 */
package com.google.android.gms.internal.ads;

public final class IlI1LiilIli1 implements zzdhd {
    public static final IlI1LiilIli1 i1lLLiILI = new IlI1LiilIli1();

    private IlI1LiilIli1() {
    }

    @Override // com.google.android.gms.internal.ads.zzdhd
    public final void zza(Object obj) {
        ((ililLillIi11) obj).zzbC();
    }
}
