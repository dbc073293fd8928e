/*
 * Runnable that calls iILLIILii on the captured IiiiiI1li helper on each run.
 */
package com.google.android.gms.ads.internal.util;

public final class IlLL11iiiIlLL implements Runnable {
    public final IiiiiI1li i1lLLiILI;

    public IlLL11iiiIlLL(IiiiiI1li helper) {
        this.i1lLLiILI = helper;
    }

    @Override
    public final void run() {
        this.i1lLLiILI.iILLIILii();
    }
}
