/* Stand-in for the Play billing client (not served; answers unpaid): see README, Stand-ins. */
package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing client's PurchaseHistoryRecord; the billing stand-in's history
 * is always empty.
 */
public final class PurchaseHistoryRecord {
    private PurchaseHistoryRecord() {
    }
}
