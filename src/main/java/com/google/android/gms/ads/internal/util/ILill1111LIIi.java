/*
 * Runnable that calls i1iL1ILlll1lL on the captured IiiiiI1li helper each time it is run.
 */
package com.google.android.gms.ads.internal.util;

public final class ILill1111LIIi implements Runnable {
    public final IiiiiI1li i1lLLiILI;

    public ILill1111LIIi(IiiiiI1li helper) {
        this.i1lLLiILI = helper;
    }

    @Override
    public final void run() {
        this.i1lLLiILI.i1iL1ILlll1lL();
    }
}
