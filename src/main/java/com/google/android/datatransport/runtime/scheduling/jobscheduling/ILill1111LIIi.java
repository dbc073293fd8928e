/*
 * Critical section that, when executed, calls II1IlLi1iL on the captured Uploader with the
 * captured TransportContext and returns that call's result as its own result.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ILill1111LIIi implements SynchronizationGuard.CriticalSection {
    public final Uploader i1lLLiILI;
    public final TransportContext i1iL1ILlll1lL;

    public ILill1111LIIi(Uploader uploader, TransportContext transportContext) {
        this.i1lLLiILI = uploader;
        this.i1iL1ILlll1lL = transportContext;
    }

    @Override
    public final Object execute() {
        return this.i1lLLiILI.II1IlLi1iL(this.i1iL1ILlll1lL);
    }
}
