/*
 * Callable bound to one I11iLlLIiIi1l; each call runs that object's IlLL11iiiIlLL() on the
 * caller's thread and returns its result unchanged.
 */
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public final class ILill1111LIIi implements Callable {
    public final I11iLlLIiIi1l i1lLLiILI;

    public ILill1111LIIi(I11iLlLIiIi1l target) {
        this.i1lLLiILI = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.i1lLLiILI.IlLL11iiiIlLL();
    }
}
