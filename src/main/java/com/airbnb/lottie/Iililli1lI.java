/*
 * Deferred task that stores an int frame and, once run receives a composition, passes both to
 * iIiLlilIi on the captured LottieDrawable.
 */
package com.airbnb.lottie;

public final class Iililli1lI implements LottieDrawable.LazyCompositionTask {
    public final LottieDrawable i1lLLiILI;
    public final int i1iL1ILlll1lL;

    public Iililli1lI(LottieDrawable drawable, int frame) {
        this.i1lLLiILI = drawable;
        this.i1iL1ILlll1lL = frame;
    }

    @Override
    public final void run(LottieComposition composition) {
        i1lLLiILI.iIiLlilIi(i1iL1ILlll1lL, composition);
    }
}
