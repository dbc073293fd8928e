/*
 * Captures an illLiL1III11 and a zzdqj so that i1iL1ILlll1lL can be applied to that zzdqj later,
 * on whatever thread runs this Runnable.
 */
package com.google.android.gms.internal.ads;

public final class Ilil1LIiiL1 implements Runnable {
    public final illLiL1III11 i1lLLiILI;
    public final zzdqj i1iL1ILlll1lL;

    public Ilil1LIiiL1(illLiL1III11 processor, zzdqj event) {
        this.i1lLLiILI = processor;
        this.i1iL1ILlll1lL = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.i1lLLiILI.i1iL1ILlll1lL(this.i1iL1ILlll1lL);
    }
}
