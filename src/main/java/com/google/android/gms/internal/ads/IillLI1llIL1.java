/*
 * Single shared zzfru function that casts its input to ILLII1lLIL and returns its name(); any
 * other type throws ClassCastException.
 */
package com.google.android.gms.internal.ads;

public final class IillLI1llIL1 implements zzfru {
    public static final IillLI1llIL1 i1lLLiILI = new IillLI1llIL1();

    private IillLI1llIL1() {
    }

    @Override // com.google.android.gms.internal.ads.zzfru
    public final Object apply(Object obj) {
        return ((ILLII1lLIL) obj).name();
    }
}
