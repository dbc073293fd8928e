/*
 * Runnable that calls II1IlLi1iL on the captured IiiiiI1li helper on each run.
 */
package com.google.android.gms.ads.internal.util;

public final class IliiL1LliI1i implements Runnable {
    public final IiiiiI1li i1lLLiILI;

    public IliiL1LliI1i(IiiiiI1li helper) {
        this.i1lLLiILI = helper;
    }

    @Override
    public final void run() {
        this.i1lLLiILI.II1IlLi1iL();
    }
}
