/*
 * Firebase ComponentFactory whose create passes the registrar bound at construction and the
 * ComponentContainer it receives to the static CrashlyticsRegistrar.i1iL1ILlll1lL. It returns
 * whatever object that method builds.
 */
package com.google.firebase.crashlytics;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class IlLL11iiiIlLL implements ComponentFactory {
    public final CrashlyticsRegistrar i1lLLiILI;

    public IlLL11iiiIlLL(CrashlyticsRegistrar crashlyticsRegistrar) {
        this.i1lLLiILI = crashlyticsRegistrar;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        return CrashlyticsRegistrar.i1iL1ILlll1lL(this.i1lLLiILI, componentContainer);
    }
}
