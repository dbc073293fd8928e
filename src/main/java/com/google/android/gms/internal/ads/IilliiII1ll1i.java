/*
 * Single shared zzdig callback that casts its argument to zzdjv and invokes zzg() on it.
 */
package com.google.android.gms.internal.ads;

public final class IilliiII1ll1i implements zzdig {
    public static final IilliiII1ll1i i1lLLiILI = new IilliiII1ll1i();

    private IilliiII1ll1i() {
    }

    @Override // com.google.android.gms.internal.ads.zzdig
    public final void zza(Object obj) {
        ((zzdjv) obj).zzg();
    }
}
