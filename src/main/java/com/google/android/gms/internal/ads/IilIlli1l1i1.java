/*
 * Defers a call to IlLL1ILilL on an IILL11i1 target as a Runnable, passing the long fixed at
 * construction, not one read when it runs.
 */
package com.google.android.gms.internal.ads;

public final class IilIlli1l1i1 implements Runnable {
    public final IILL11i1 i1lLLiILI;
    public final long i1iL1ILlll1lL;

    public IilIlli1l1i1(IILL11i1 target, long value) {
        this.i1lLLiILI = target;
        this.i1iL1ILlll1lL = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.i1lLLiILI.IlLL1ILilL(this.i1iL1ILlll1lL);
    }
}
