/*
 * Listener that casts its result to Throwable and forwards it, with the captured cache key and
 * AtomicBoolean, to LottieCompositionFactory.access$2600; a non-Throwable result throws
 * ClassCastException.
 */
package com.airbnb.lottie;

import java.util.concurrent.atomic.AtomicBoolean;

public final class IlLL11iiiIlLL implements LottieListener {
    public final String i1lLLiILI;
    public final AtomicBoolean i1iL1ILlll1lL;

    public IlLL11iiiIlLL(String cacheKey, AtomicBoolean loaded) {
        this.i1lLLiILI = cacheKey;
        this.i1iL1ILlll1lL = loaded;
    }

    @Override
    public final void onResult(Object throwable) {
        LottieCompositionFactory.access$2600(i1lLLiILI, i1iL1ILlll1lL, (Throwable) throwable);
    }
}
