/*
 * Runs IliiL1LliI1i() on the ad view's i1lLLiILI member. An IllegalStateException from it is
 * reported through AdErrorReporter under "BaseAdView.resume" instead of being thrown out of run().
 */
package com.google.android.gms.ads;

import unnamed.AdErrorReporter;

public final class IlLL11iiiIlLL implements Runnable {
   public final BaseAdView i1lLLiILI;

   public IlLL11iiiIlLL(BaseAdView adView) {
      this.i1lLLiILI = adView;
   }

   @Override
   public final void run() {
      BaseAdView adView = this.i1lLLiILI;
      try {
         adView.i1lLLiILI.IliiL1LliI1i();
      } catch (IllegalStateException e) {
         AdErrorReporter.getInstance(adView.getContext()).reportError(e, "BaseAdView.resume");
      }

   }
}
