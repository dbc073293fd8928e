/*
 * An immutable holder for one Google Mobile Ads native ad view.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdViewHolder {
   public final NativeAdView adView;

   public NativeAdViewHolder(NativeAdView adView) {
      this.adView = adView;
   }
}
