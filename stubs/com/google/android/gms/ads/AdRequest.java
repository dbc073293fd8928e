/* Stand-in for Google Mobile Ads (not served; loads never fill): see README, Stand-ins. */
package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest (play-services-ads, which no registry serves): a
 * request with no targeting.
 */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
