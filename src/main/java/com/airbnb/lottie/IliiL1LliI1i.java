/*
 * Deferred task that keeps an int frame and, when run receives a composition, hands both to
 * iLiLlLLIl1 on the captured LottieDrawable.
 */
package com.airbnb.lottie;

public final class IliiL1LliI1i implements LottieDrawable.LazyCompositionTask {
    public final LottieDrawable i1lLLiILI;
    public final int i1iL1ILlll1lL;

    public IliiL1LliI1i(LottieDrawable drawable, int frame) {
        this.i1lLLiILI = drawable;
        this.i1iL1ILlll1lL = frame;
    }

    @Override
    public final void run(LottieComposition composition) {
        i1lLLiILI.iLiLlLLIl1(i1iL1ILlll1lL, composition);
    }
}
