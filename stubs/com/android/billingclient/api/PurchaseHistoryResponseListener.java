package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Play Billing client's PurchaseHistoryResponseListener.
 */
public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> records);
}
