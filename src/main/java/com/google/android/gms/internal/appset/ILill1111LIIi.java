/*
 * Runnable that passes a tasks-package IlLL11iiiIlLL to IlLL11iiiIlLL on the stored IIiLLLI1IIi11,
 * so that call runs on whichever thread executes this.
 */
package com.google.android.gms.internal.appset;

public final class ILill1111LIIi implements Runnable {
    public final IIiLLLI1IIi11 i1lLLiILI;
    public final com.google.android.gms.tasks.IlLL11iiiIlLL i1iL1ILlll1lL;

    public ILill1111LIIi(IIiLLLI1IIi11 client, com.google.android.gms.tasks.IlLL11iiiIlLL task) {
        this.i1lLLiILI = client;
        this.i1iL1ILlll1lL = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.i1lLLiILI.IlLL11iiiIlLL(this.i1iL1ILlll1lL);
    }
}
