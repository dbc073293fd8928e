/*
 * Runnable that invokes I1ilLlllLLLL() on the zzcjo stored at construction.
 */
package com.google.android.gms.internal.ads;

public final class IlilIiiil1 implements Runnable {
    public final zzcjo i1lLLiILI;

    public IlilIiiil1(zzcjo target) {
        this.i1lLLiILI = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.i1lLLiILI.I1ilLlllLLLL();
    }
}
