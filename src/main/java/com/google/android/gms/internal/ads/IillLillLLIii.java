/*
 * Packages four arguments so that I1LiILiLLIl1l.II1IlLi1iL can run later as a Callable, such as a
 * task handed to an executor. call() returns that method's result unchanged, and any exception it
 * throws reaches whoever collects the result.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public final class IillLillLLIii implements Callable {
    public final I1LiILiLLIl1l i1lLLiILI;
    public final zzfyx i1iL1ILlll1lL;
    public final zzfyx IIILLlIi1IilI;
    public final Iii11IilIl IlLL11iiiIlLL;
    public final zzfir iilLiILi;

    /**
     * The references are stored as given without null checks, so a null only fails when call()
     * runs.
     */
    public IillLillLLIii(I1LiILiLLIl1l owner, zzfyx first, zzfyx second, Iii11IilIl params, zzfir info) {
        this.i1lLLiILI = owner;
        this.i1iL1ILlll1lL = first;
        this.IIILLlIi1IilI = second;
        this.IlLL11iiiIlLL = params;
        this.iilLiILi = info;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        return this.i1lLLiILI.II1IlLi1iL(this.i1iL1ILlll1lL, this.IIILLlIi1IilI, this.IlLL11iiiIlLL, this.iilLiILi);
    }
}
