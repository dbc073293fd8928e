/*
 * Deferred task holding a KeyPath, a value and a LottieValueCallback until a LottieComposition is
 * supplied to run.
 */
package com.airbnb.lottie;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public final class IiiiiI1li implements LottieDrawable.LazyCompositionTask {
    public final LottieDrawable i1lLLiILI;
    public final KeyPath i1iL1ILlll1lL;
    public final LottieValueCallback IlLL11iiiIlLL;
    public final Object IIILLlIi1IilI;

    public IiiiiI1li(LottieDrawable drawable, KeyPath keyPath, Object value,
            LottieValueCallback callback) {
        this.i1lLLiILI = drawable;
        this.i1iL1ILlll1lL = keyPath;
        this.IIILLlIi1IilI = value;
        this.IlLL11iiiIlLL = callback;
    }

    @Override
    public final void run(LottieComposition composition) {
        // Passes the captured key path, value and callback, in that order, plus the composition
        // now supplied, into illliIIl on the drawable this task was built with.
        i1lLLiILI.illliIIl(i1iL1ILlll1lL, IIILLlIi1IilI, IlLL11iiiIlLL, composition);
    }
}
