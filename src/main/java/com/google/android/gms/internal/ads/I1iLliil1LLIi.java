/*
 * Binds a zzcjo and two ints so that running this Runnable later calls that object's IlILI1li with
 * those ints.
 */
package com.google.android.gms.internal.ads;

public final class I1iLliil1LLIi implements Runnable {
    public final zzcjo i1lLLiILI;
    public final int i1iL1ILlll1lL;
    public final int IIILLlIi1IilI;

    public I1iLliil1LLIi(zzcjo target, int firstValue, int secondValue) {
        this.i1lLLiILI = target;
        this.i1iL1ILlll1lL = firstValue;
        this.IIILLlIi1IilI = secondValue;
    }

    @Override
    public final void run() {
        // The arguments keep constructor order, so firstValue comes first and secondValue second.
        this.i1lLLiILI.IlILI1li(this.i1iL1ILlll1lL, this.IIILLlIi1IilI);
    }
}
