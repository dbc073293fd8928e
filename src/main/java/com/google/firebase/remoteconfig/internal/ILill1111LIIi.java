/*
 * Runnable that fixes a BiConsumer, a string and an IIiLLLI1IIi11 at construction, then passes all
 * three, in that order, to Ill1L1lILi1.access$2200 when run.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

public final class ILill1111LIIi implements Runnable {
    public final BiConsumer i1lLLiILI;
    public final String i1iL1ILlll1lL;
    public final IIiLLLI1IIi11 IIILLlIi1IilI;

    public ILill1111LIIi(BiConsumer biConsumer, String str, IIiLLLI1IIi11 value) {
        this.i1lLLiILI = biConsumer;
        this.i1iL1ILlll1lL = str;
        this.IIILLlIi1IilI = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Ill1L1lILi1.access$2200(this.i1lLLiILI, this.i1iL1ILlll1lL, this.IIILLlIi1IilI);
    }
}
