/*
 * Wraps iI1li1ILl11lL.i1lLLiILI() as a Callable; its result comes back unchanged, and any
 * exception it throws goes to the caller.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public final class IlilL11l implements Callable {
    public final iI1li1ILl11lL i1lLLiILI;

    public IlilL11l(iI1li1ILl11lL supplier) {
        this.i1lLLiILI = supplier;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        return this.i1lLLiILI.i1lLLiILI();
    }
}
