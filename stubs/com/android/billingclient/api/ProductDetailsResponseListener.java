/* Stand-in for the Play billing client (not served; answers unpaid): see README, Stand-ins. */
package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Play Billing client's ProductDetailsResponseListener.
 */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetails);
}
