/*
 * Wraps a Play Billing client for a single listener, usually BillingActivity. The constructor
 * builds the client with pending purchases enabled and starts connecting. On success it calls
 * onBillingClientSetupFinished. isReady tracks the connection, and runWhenReady either runs a task
 * at once or reconnects first. Live purchase updates are collected into the purchases list and
 * forwarded whole. queryPurchases reports owned subscriptions and in-app items separately by type.
 * After endConnection, startConnection, querySkuDetails and deferred purchase flows do nothing,
 * because they check for a null client.
 */
package video.slow.motion.speed.billing;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {

    // Signature verification is not performed; every purchase is accepted.
    private boolean verifySignature(String purchaseData, String signature) {
        return true;
    }

    // Is setup done?
    private boolean isReady;

    // Current purchases.
    private final List<Purchase> purchases = new ArrayList<>();
    /**
     * Set to null by endConnection once connected. Methods that check for null then skip their
     * work.
     */
    private BillingClient billingClient;
    private final Context context;
    // Last resultCode
    private int lastResultCode = -1;
    /**
     * Cleared by endConnection. Every callback that uses it checks for null first.
     */
    private BillingUpdatesListener listener;

    /**
     * Connecting starts here, so callers need not call startConnection themselves.
     */
    public BillingManager(Context context, BillingUpdatesListener listener) {
        this.context = context;
        this.listener = listener;
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        startConnection(new Runnable() {
            @Override
            public void run() {
                // The listener may already have been cleared by endConnection before setup
                // finished.
                if (BillingManager.this.listener != null) {
                    BillingManager.this.listener.onBillingClientSetupFinished();
                }
            }
        });
    }

    /**
     * Handle a result from querying of purchases and report an updated list to the listener.
     */
    private void verifyAndAddPurchase(Purchase purchase) {
        // let's see if it's valid.
        if (!verifySignature(purchase.getOriginalJson(), purchase.getSignature())) {
            new StringBuilder().append("Got a purchase: ").append(purchase)
                    .append("; but signature is bad. Skipping...");
            return;
        }
        new StringBuilder().append("Got a verified purchase: ").append(purchase);
        // The list is never cleared. Each successful update therefore reports every purchase added
        // since construction, including repeats of the same purchase.
        purchases.add(purchase);
    }

    /**
     * When not ready, the task runs only if the new connection reports OK. On failure it is
     * dropped without notice.
     */
    private void runWhenReady(Runnable executeWhenFinished) {
        if (isReady) {
            executeWhenFinished.run();
        } else {
            startConnection(executeWhenFinished);
        }
    }

    /**
     * Checks if subscriptions are supported for current client
     */
    public boolean areSubscriptionsSupported2() {
        BillingResult billingResult = billingClient.isFeatureSupported("subscriptions");

        // The result is true only for an OK response; a null result or any other code gives false.
        boolean flag = false;
        if (billingResult != null) {
            new StringBuilder().append("areSubscriptionsSupported() got an error response: ")
                    .append(billingResult.getResponseCode());
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Query purchases across various use cases and deliver the result in a formalized way through
     * a listener
     */
    public void queryPurchases() {
        // 查询所有订阅
        if (areSubscriptionsSupported2()) {
            // The subscription query is skipped when the feature is unsupported, while the in-app
            // query always runs. The listener therefore gets up to two calls, each tagged with its
            // product type.
            QueryPurchasesParams params = QueryPurchasesParams
                    .newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build();
            billingClient.queryPurchasesAsync(
                    params, new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
                                @NonNull List<Purchase> list) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                    && listener != null) {
                                listener.onPurchasesUpdated(BillingClient.ProductType.SUBS, list);
                            }
                        }
                    }
            );
        }

        // 查询应用内购买
        QueryPurchasesParams params1 = QueryPurchasesParams
                .newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        billingClient.queryPurchasesAsync(
                params1, new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
                            @NonNull List<Purchase> list) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                && listener != null) {
                            listener.onPurchasesUpdated(BillingClient.ProductType.INAPP, list);
                        }
                    }
                }
        );

        QueryPurchaseHistoryParams params2 = QueryPurchaseHistoryParams
                .newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        billingClient.queryPurchaseHistoryAsync(
                params2, new PurchaseHistoryResponseListener() {
                    @Override public void onPurchaseHistoryResponse(
                            @NonNull BillingResult billingResult,
                            @Nullable List<PurchaseHistoryRecord> list) {

                    }
                }
        );

        QueryPurchaseHistoryParams params3 = QueryPurchaseHistoryParams
                .newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();
        billingClient.queryPurchaseHistoryAsync(
                params3, new PurchaseHistoryResponseListener() {
                    @Override public void onPurchaseHistoryResponse(
                            @NonNull BillingResult billingResult,
                            @Nullable List<PurchaseHistoryRecord> list) {

                    }
                }
        );
    }

    /**
     * Clean up the billing manager.
     */
    public void endConnection() {
        // A client that is still connecting or already disconnected is kept, and the listener
        // stays set.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
            listener = null;
        }
    }

    /**
     * isReady becomes true and executeOnSuccess runs only for an OK result. lastResultCode records
     * every result. If the client has been released, nothing happens.
     */
    public void startConnection(final Runnable executeOnSuccess) {
        if (billingClient != null) {
            billingClient.startConnection(
                    new BillingClientStateListener() {
                        @Override
                        public void onBillingSetupFinished(BillingResult billingResult) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                isReady = true;
                                if (executeOnSuccess != null) {
                                    executeOnSuccess.run();
                                }
                            }
                            lastResultCode = billingResult.getResponseCode();
                        }

                        @Override
                        public void onBillingServiceDisconnected() {
                            // Only the flag is cleared here. The next runWhenReady call reconnects
                            // before running its task.
                            isReady = false;
                        }
                    });
        }
    }

    /**
     * Query product details for the yearly subscription and the lifetime purchase.
     */
    public void querySkuDetails(ProductDetailsResponseListener listener) {
        // The two products go in separate queries because one is a subscription and the other
        // in-app, so the listener receives two independent responses.
        if (billingClient != null) {
            // 年度订阅
            QueryProductDetailsParams.Product conforProduct =
                    QueryProductDetailsParams.Product
                    .newBuilder()
                    .setProductId("sub_yearly_19.99")
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build();
            List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            productList.add(conforProduct);
            QueryProductDetailsParams params = QueryProductDetailsParams
                .newBuilder()
                .setProductList(productList)
                .build();
            billingClient.queryProductDetailsAsync(params, listener);

            // 终身购买
            QueryProductDetailsParams.Product lifeProduct =
                    QueryProductDetailsParams.Product
                    .newBuilder()
                    .setProductId("life_time_24.99")
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build();
            List<QueryProductDetailsParams.Product> productList1 = new ArrayList<>();
            productList1.add(lifeProduct);
            QueryProductDetailsParams params1 = QueryProductDetailsParams
                    .newBuilder()
                    .setProductList(productList1)
                    .build();
            billingClient.queryProductDetailsAsync(params1, listener);
        }
    }

    /**
     * Launch the billing flow. This will launch an external Activity for a result, so it requires
     * an Activity reference.
     */
    public void launchPurchaseFlow(
            Activity activity, ProductDetails productDetail) {
        // Wrapped in a Runnable so runWhenReady can defer it until connected. billingClient is
        // checked again inside because it may be released while waiting.
        Runnable purchaseFlowRequest = new Runnable() {
            @Override public void run() {
                if (billingClient != null) {
                    List<BillingFlowParams.ProductDetailsParams> productsData = new ArrayList<>();
                    // 寻找 offerToken,即寻找优惠即可
                    String offerToken = null;
                    // In-app products have no subscription offers, so offerToken stays null for
                    // them. A single offer supplies its own token. With several offers, the last
                    // one with more than one pricing phase is chosen. For example, offers A
                    // [regular] and B [trial, regular] select B, while offers that each have one
                    // phase leave the token null.
                    List<ProductDetails.SubscriptionOfferDetails> items = productDetail.getSubscriptionOfferDetails();
                    if (items != null) {
                        if (items.size() == 1) {
                            offerToken = items.get(0).getOfferToken();
                        } else {
                            for (ProductDetails.SubscriptionOfferDetails item: items) {
                                ProductDetails.PricingPhases pricingPhases = item.getPricingPhases();
                                if (pricingPhases.getPricingPhaseList().size() > 1) {
                                    offerToken = item.getOfferToken();
                                }
                            }
                        }
                    }
                    productsData.add(
                            BillingFlowParams.ProductDetailsParams
                                    .newBuilder()
                                    .setOfferToken(offerToken)
                                    .setProductDetails(productDetail)
                                    .build()
                    );
                    BillingFlowParams fromBuilder =
                            BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(productsData)
                                    .build();
                    // The outcome arrives later through onPurchasesUpdated, not from this call.
                    billingClient.launchBillingFlow(activity, fromBuilder);
                }
            }
        };
        runWhenReady(purchaseFlowRequest);
    }

    /**
     * Handle non-consumable items directly
     */
    public void acknowledgePurchase(Purchase purchase) {
        // Only completed, not yet acknowledged purchases are acknowledged. Repeated reports of a
        // purchase already acknowledged send nothing.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Acknowledge purchase
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams
                        .newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override public void onAcknowledgePurchaseResponse(
                            BillingResult billingResult) {
                        billingResult.getResponseCode();
                    }
                });
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        // With an OK result, the new purchases are appended and the whole accumulated list is
        // reported. skuType is null here, unlike the queryPurchases reports.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && list != null) {
            for (Purchase purchase: list) {
                verifyAndAddPurchase(purchase);
            }
            if (listener != null) {
                listener.onPurchasesUpdated(null, purchases);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            if (listener != null) {
                listener.onPurchasesUpdated(null, null);
            }
        } else {
            if (listener != null) {
                listener.onPurchasesUpdated(null, null);
                new StringBuilder().append("onPurchasesUpdated() got unknown resultCode: ")
                        .append(billingResult.getResponseCode());
            }
        }
    }


    /**
     * skuType is a product type for queryPurchases reports and null for live updates. purchases is
     * null after a cancel or error.
     */
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onPurchasesUpdated(String skuType, List<Purchase> purchases);

        void onConsumeFinished(String token, int result);
    }

    public interface ServiceConnectedListener {
        void onServiceConnected(int resultCode);
    }
}
