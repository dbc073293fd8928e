package unnamed;

import video.slow.motion.speed.topon.InterstitialAlphaAdListener;

/**
 * An interstitial listener for callers that only wait for the ad to close.
 */
public abstract class AdCloseListener implements InterstitialAlphaAdListener {

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdError() {
    }

    @Override
    public void onAdShow() {
    }
}
