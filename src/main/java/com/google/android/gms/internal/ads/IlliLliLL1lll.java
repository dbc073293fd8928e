/*
 * Defers handing a Runnable to IliLIilll1L.i1iL1ILlll1lL until this wrapper runs; the wrapped
 * Runnable is passed along, not run here.
 */
package com.google.android.gms.internal.ads;

public final class IlliLliLL1lll implements Runnable {
    public final IliLIilll1L i1lLLiILI;
    public final Runnable i1iL1ILlll1lL;

    public IlliLliLL1lll(IliLIilll1L executor, Runnable runnable) {
        this.i1lLLiILI = executor;
        this.i1iL1ILlll1lL = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.i1lLLiILI.i1iL1ILlll1lL(this.i1iL1ILlll1lL);
    }
}
