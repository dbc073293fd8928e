/*
 * Runnable that carries an Uploader, a TransportContext, an int attempt and a callback Runnable,
 * and on run passes the last three to the uploader's IiiiiI1li.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public final class IlLL11iiiIlLL implements Runnable {
    public final int IIILLlIi1IilI;
    public final Runnable IlLL11iiiIlLL;
    public final TransportContext i1iL1ILlll1lL;
    public final Uploader i1lLLiILI;

    public IlLL11iiiIlLL(Uploader uploader, TransportContext transportContext, int attempt, Runnable callback) {
        this.i1lLLiILI = uploader;
        this.i1iL1ILlll1lL = transportContext;
        this.IIILLlIi1IilI = attempt;
        this.IlLL11iiiIlLL = callback;
    }

    @Override
    public final void run() {
        // The callback is handed over, not run here; whether it runs depends on IiiiiI1li.
        this.i1lLLiILI.IiiiiI1li(this.i1iL1ILlll1lL, this.IIILLlIi1IilI, this.IlLL11iiiIlLL);
    }
}
