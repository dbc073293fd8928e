/*
 * Single shared zzdhd callback that casts its argument to IlLliLllLi1 and calls zzl().
 */
package com.google.android.gms.internal.ads;

public final class Ilill1Li1IILi implements zzdhd {
    public static final Ilill1Li1IILi i1lLLiILI = new Ilill1Li1IILi();

    private Ilill1Li1IILi() {
    }

    @Override // com.google.android.gms.internal.ads.zzdhd
    public final void zza(Object obj) {
        ((IlLliLllLi1) obj).zzl();
    }
}
