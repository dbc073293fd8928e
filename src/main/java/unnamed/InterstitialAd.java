package unnamed;

/**
 * An interstitial an editor holds on its own while InterstitialAdManager loads one. The editors
 * declare one but never assign it, so each of them stays null and these calls are not reached.
 */
public class InterstitialAd {

    /** Hands the ad's result on; a held ad has none to hand on. */
    public void notifyResult() {
    }

    public void destroy() {
    }

    public void release() {
        destroy();
    }
}
