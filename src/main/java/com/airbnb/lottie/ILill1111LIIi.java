/*
 * Listener that casts each result to LottieComposition and hands it, with the captured cache key
 * and AtomicBoolean, to LottieCompositionFactory.access$2800.
 */
package com.airbnb.lottie;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ILill1111LIIi implements LottieListener {
    public final String i1lLLiILI;
    public final AtomicBoolean i1iL1ILlll1lL;

    public ILill1111LIIi(String cacheKey, AtomicBoolean loaded) {
        this.i1lLLiILI = cacheKey;
        this.i1iL1ILlll1lL = loaded;
    }

    @Override
    public final void onResult(Object lottieComposition) {
        // A result that is not a LottieComposition throws ClassCastException here.
        LottieCompositionFactory.access$2800(i1lLLiILI, i1iL1ILlll1lL, (LottieComposition) lottieComposition);
    }
}
