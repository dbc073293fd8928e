/*
 * Adapts the static IlII111Il11I.i1lLLiILI to zzfag by supplying the builder from construction as
 * its first argument.
 */
package com.google.android.gms.internal.ads;

public final class IlliilIIiiI11 implements zzfag {
    public final IlII111Il11I i1lLLiILI;

    public IlliilIIiiI11(IlII111Il11I builder) {
        this.i1lLLiILI = builder;
    }

    @Override // com.google.android.gms.internal.ads.zzfag
    public final zzdcg zza(zzfaf input) {
        return IlII111Il11I.i1lLLiILI(this.i1lLLiILI, input);
    }
}
