/*
 * SuccessContinuation bound to one IIiLLLI1IIi11, whose iILLIILii supplies the next Task after the
 * prior one succeeds.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class IlLL11iiiIlLL implements SuccessContinuation {
    public final IIiLLLI1IIi11 i1lLLiILI;

    public IlLL11iiiIlLL(IIiLLLI1IIi11 target) {
        this.i1lLLiILI = target;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // The cast expects a Void result; any other non-null value throws ClassCastException.
        return this.i1lLLiILI.iILLIILii((Void) obj);
    }
}
