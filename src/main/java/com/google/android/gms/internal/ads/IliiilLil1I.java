/*
 * Single shared zzezu action that calls zzk() on a zzcbw; any RemoteException from that call
 * passes straight out of zza.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class IliiilLil1I implements zzezu {
    public static final IliiilLil1I i1lLLiILI = new IliiilLil1I();

    private IliiilLil1I() {
    }

    @Override // com.google.android.gms.internal.ads.zzezu
    public final void zza(Object obj) throws RemoteException {
        ((zzcbw) obj).zzk();
    }
}
