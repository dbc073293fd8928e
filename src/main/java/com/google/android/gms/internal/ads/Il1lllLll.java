/*
 * Single shared zzdhd callback that casts its argument to ii1il1ilili and invokes zzbv() on it.
 */
package com.google.android.gms.internal.ads;

public final class Il1lllLll implements zzdhd {
    public static final Il1lllLll i1lLLiILI = new Il1lllLll();

    private Il1lllLll() {
    }

    @Override // com.google.android.gms.internal.ads.zzdhd
    public final void zza(Object obj) {
        ((ii1il1ilili) obj).zzbv();
    }
}
