/*
 * Runnable that calls IlLL11iiiIlLL() on the iilLlIl1i stored at construction.
 */
package com.google.android.gms.internal.ads;

public final class IllilI1LIL1 implements Runnable {
    public final iilLlIl1i i1lLLiILI;

    public IllilI1LIL1(iilLlIl1i worker) {
        this.i1lLLiILI = worker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.i1lLLiILI.IlLL11iiiIlLL();
    }
}
