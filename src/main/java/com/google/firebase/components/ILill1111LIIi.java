/*
 * Runnable that calls IlLL1ILilL.access$2300 with a stored I1iIIilLII1ii and Firebase Provider, so
 * that call is made when this runs rather than at construction.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class ILill1111LIIi implements Runnable {
    public final I1iIIilLII1ii i1lLLiILI;
    public final Provider i1iL1ILlll1lL;

    public ILill1111LIIi(I1iIIilLII1ii runtime, Provider provider) {
        this.i1lLLiILI = runtime;
        this.i1iL1ILlll1lL = provider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        IlLL1ILilL.access$2300(this.i1lLLiILI, this.i1iL1ILlll1lL);
    }
}
