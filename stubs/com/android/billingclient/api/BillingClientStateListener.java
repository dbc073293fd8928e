/* Stand-in for the Play billing client (not served; answers unpaid): see README, Stand-ins. */
package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing client's BillingClientStateListener.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
