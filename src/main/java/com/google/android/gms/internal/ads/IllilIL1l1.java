/*
 * Runnable that passes the instance stored at construction to the static ilIL11lLilIL1.II1IlLi1iL.
 */
package com.google.android.gms.internal.ads;

public final class IllilIL1l1 implements Runnable {
    public final ilIL11lLilIL1 i1lLLiILI;

    public IllilIL1l1(ilIL11lLilIL1 target) {
        this.i1lLLiILI = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ilIL11lLilIL1.II1IlLi1iL(this.i1lLLiILI);
    }
}
