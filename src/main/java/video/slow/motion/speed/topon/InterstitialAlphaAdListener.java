/*
 * Interstitial ad callbacks: loaded, error, shown, and closed with a shown flag.
 */
package video.slow.motion.speed.topon;

public interface InterstitialAlphaAdListener {

    void onAdLoaded();

    void onAdError();

    void onAdShow();

    void onAdClose(boolean adShown);
}
