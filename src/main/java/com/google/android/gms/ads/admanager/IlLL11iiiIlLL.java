/*
 * Runnable that, when run, passes the captured AdManagerAdRequest to II1IlLi1iL on the captured
 * AdManagerAdView, so that call can be posted for later.
 */
package com.google.android.gms.ads.admanager;

public final class IlLL11iiiIlLL implements Runnable {
    public final AdManagerAdRequest i1iL1ILlll1lL;
    public final AdManagerAdView i1lLLiILI;

    public IlLL11iiiIlLL(AdManagerAdView adManagerAdView, AdManagerAdRequest adRequest) {
        this.i1lLLiILI = adManagerAdView;
        this.i1iL1ILlll1lL = adRequest;
    }

    @Override
    public final void run() {
        this.i1lLLiILI.II1IlLi1iL(this.i1iL1ILlll1lL);
    }
}
