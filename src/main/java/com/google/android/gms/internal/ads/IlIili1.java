/*
 * Adapts an Ii1iii1LiLi to zzbpq: each zza call casts the object to zzcmn and forwards it, with
 * the same map, to i1iL1ILlll1lL.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class IlIili1 implements zzbpq {
    public final Ii1iii1LiLi i1lLLiILI;

    public IlIili1(Ii1iii1LiLi handler) {
        this.i1lLLiILI = handler;
    }

    @Override // com.google.android.gms.internal.ads.zzbpq
    public final void zza(Object obj, Map map) {
        this.i1lLLiILI.i1iL1ILlll1lL((zzcmn) obj, map);
    }
}
