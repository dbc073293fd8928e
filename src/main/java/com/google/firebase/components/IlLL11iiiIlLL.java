/*
 * Lazy Firebase Provider: each get() asks the stored IlLL1ILilL for a value for the stored
 * ilLLiIilIIl. Nothing is computed at construction, and any caching is left to ILill1111LIIi.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class IlLL11iiiIlLL implements Provider {
    public final IlLL1ILilL i1lLLiILI;
    public final ilLLiIilIIl i1iL1ILlll1lL;

    public IlLL11iiiIlLL(IlLL1ILilL runtime, ilLLiIilIIl component) {
        this.i1lLLiILI = runtime;
        this.i1iL1ILlll1lL = component;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        return this.i1lLLiILI.ILill1111LIIi(this.i1iL1ILlll1lL);
    }
}
