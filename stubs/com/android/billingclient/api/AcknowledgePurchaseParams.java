/* Stand-in for the Play billing client (not served; answers unpaid): see README, Stand-ins. */
package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing client's AcknowledgePurchaseParams: the purchaseToken a request names.
 */
public final class AcknowledgePurchaseParams {
    private String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
