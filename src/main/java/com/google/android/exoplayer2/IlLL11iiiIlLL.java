/*
 * When invoked, passes the stored owner and the listener, cast to I1IiIL1l.IIILLlIi1IilI, to
 * II11I1iI.access$600.
 */
package com.google.android.exoplayer2;

import unnamed.ListenerSet;

public final class IlLL11iiiIlLL implements ListenerSet.Event {
    public final IliIILIL1LI i1lLLiILI;

    public IlLL11iiiIlLL(IliIILIL1LI owner) {
        this.i1lLLiILI = owner;
    }

    @Override
    public final void invoke(Object obj) {
        II11I1iI.access$600(this.i1lLLiILI, (I1IiIL1l.IIILLlIi1IilI) obj);
    }
}
