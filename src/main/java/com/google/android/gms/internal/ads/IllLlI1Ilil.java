/*
 * Binds a string and two longs to an iiLllLIiIlLli so that ILill1111LIIi can be called with them
 * later as a Runnable.
 */
package com.google.android.gms.internal.ads;

public final class IllLlI1Ilil implements Runnable {
    public final iiLllLIiIlLli i1lLLiILI;
    public final String i1iL1ILlll1lL;
    public final long IIILLlIi1IilI;
    public final long IlLL11iiiIlLL;

    public IllLlI1Ilil(iiLllLIiIlLli recorder, String str, long first, long second) {
        this.i1lLLiILI = recorder;
        this.i1iL1ILlll1lL = str;
        this.IIILLlIi1IilI = first;
        this.IlLL11iiiIlLL = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The arguments keep the values given at construction, so a task created early still
        // passes them even if it runs much later.
        this.i1lLLiILI.ILill1111LIIi(this.i1iL1ILlll1lL, this.IIILLlIi1IilI, this.IlLL11iiiIlLL);
    }
}
