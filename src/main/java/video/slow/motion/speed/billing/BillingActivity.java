/*
 * Shows a purchase screen offering a yearly subscription and a lifetime purchase, with two
 * auto-scrolling lists and a pulsing pointer. onCreate builds the UI and creates a BillingManager.
 * When the manager's connection succeeds, it triggers the product details query. Each response
 * fills yearlyDetails or lifetimeDetails and posts the localized price text to the views. Offer
 * taps, or the purchase button in the quit dialog, start the purchase flow only once the matching
 * details have arrived. A purchased product is stored, acknowledged and logged, and then the
 * screen closes. Back and close open the quit dialog and pause the lists, which resume if the user
 * stays.
 */
package video.slow.motion.speed.billing;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.ActivityBlillingBinding;
import unnamed.AnalyticsLogger;
import unnamed.DimenUtils;
import unnamed.PurchaseStore;
import unnamed.SystemBarHelper;

public class BillingActivity extends AppCompatActivity implements
        View.OnClickListener, BillingManager.BillingUpdatesListener, BillingQuitDialog.OnBillingDialog, ProductDetailsResponseListener {

    private BillingManager billingManager;
    private ActivityBlillingBinding binding;

    /**
     * Both stay null until onProductDetailsResponse sees the matching product ID. Every purchase
     * entry point checks for null, so taps made before the details arrive do nothing.
     */
    private ProductDetails yearlyDetails, lifetimeDetails;

    private TextView policyView, yearlyDescView, lifeView;

    /**
     * Taken from the "source" extra set by start() and sent with both the view and purchase
     * analytics events. It is null if the activity was opened without that extra.
     */
    private String source;

    /**
     * Rebuilds the yearly description and policy paragraph around the store-formatted price, which
     * fills both placeholders of the yearly policy string. The policy text is first replaced with
     * setText and then appended, so a second call does not duplicate it. getText keeps any styled
     * spans of billing_policy, and LinkMovementMethod makes its links respond to taps.
     */
    private void bindDescriptions(String price){
        yearlyDescView.setText(String.format(getResources().getString(R.string.bt_yearly_desc), price));
        policyView.setText(getResources().getString(R.string.new_billing_desc));
        policyView.append(getResources().getString(R.string.new_billing_yr_desc, price, price));
        policyView.append(getText(R.string.billing_policy));
        policyView.setMovementMethod(LinkMovementMethod.getInstance());
        // The listener returns true, so long presses on the policy text are consumed.
        policyView.setOnLongClickListener(new LongClickListener(this));
    }

    private void initUi() {
        binding.galleryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        BillingInfoAdapter galleryAdapter = new BillingInfoAdapter(this);
        binding.galleryList.setAdapter(galleryAdapter);
        binding.galleryList.setScrollNum(3);

        binding.descList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        BillingInfoAdapter desAdapter = new BillingInfoAdapter(this);
        binding.descList.setAdapter(desAdapter);
        binding.descList.setAutoPollTime(32);

        // With REVERSE mode, the pointer slides from 8dp right of its place back to rest, then out
        // again, one 350 ms leg at a time, forever.
        float pxMove = DimenUtils.dpToPx(this, 8);

        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.pointerView, "translationX", pxMove, 0f);
        animator.setDuration(350);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();

        yearlyDescView = findViewById(R.id.tv_year_desc);
        lifeView = findViewById(R.id.tv_life);
        policyView = findViewById(R.id.tv_policy);

        // Fixed placeholder prices, shown until onProductDetailsResponse replaces them with the
        // store's localized prices.
        lifeView.setText(String.format(getResources().getString(R.string.lifetime) ,"$24.99"));
        yearlyDescView.setText(String.format(getResources().getString(R.string.bt_yearly_desc), "$19.99"));

        findViewById(R.id.tv_life).setOnClickListener(this);
        findViewById(R.id.ll_yearly).setOnClickListener(this);

        binding.closeView.setOnClickListener(this);

        // The manager starts connecting at once and calls onBillingClientSetupFinished only on
        // success. It receives the application context, not the activity.
        billingManager = new BillingManager(getApplicationContext(), this);

        PurchaseStore.load();

        // The same source value is logged twice: to Firebase as a Bundle and to AnalyticsLogger as
        // a Map.
        source = getIntent().getStringExtra("source");
        Bundle b = new Bundle();
        b.putString("Source", source);
        FirebaseAnalytics.getInstance(this).logEvent("ViewBilling", b);
        Map<String, String> params = new HashMap<>();
        params.put("Source", source);
        AnalyticsLogger.logEvent("BillCheck", params);
    }

    public static void start(Context context, String source) {
        Intent intent = new Intent(context, BillingActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly. The dialog reports the choice through
        // onDialogQuit, and it receives yearlyDetails even when that is still null.
        new BillingQuitDialog(this, this, yearlyDetails).show();
        binding.galleryList.stopPolling();
        binding.descList.stopPolling();
    }

    @Override public void onBillingClientSetupFinished() {
        // The connection finishes asynchronously, so the activity may already be closing by then;
        // no query is started in that case.
        if (!isFinishing()) billingManager.querySkuDetails(this);
    }

    @Override public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.closeView) {
            new BillingQuitDialog(this, this, yearlyDetails).show();
            binding.galleryList.stopPolling();
            binding.descList.stopPolling();
        } else if (id == R.id.ll_yearly) {
            if (yearlyDetails != null) billingManager.launchPurchaseFlow(this, yearlyDetails);
        } else if (id == R.id.tv_life) {
            if (lifetimeDetails != null) billingManager.launchPurchaseFlow(this, lifetimeDetails);
        }
    }

    @Override public void onConsumeFinished(String token, int result) {

    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.with(this).fitWindow(false).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blilling);
        initUi();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (billingManager != null) {
            // endConnection only acts when the client is connected. In that case it also clears
            // the manager's listener, so later billing callbacks no longer reach this activity.
            billingManager.endConnection();
        }
        binding.galleryList.stopPolling();
        binding.descList.stopPolling();
    }

    /**
     * The dialog's purchase button always offers the yearly subscription, never the lifetime
     * product.
     */
    @Override public void onDialogPurchase() {
        if (yearlyDetails != null) billingManager.launchPurchaseFlow(this, yearlyDetails);
    }

    /**
     * Quitting closes the screen. Staying restarts the list polling that was stopped when the
     * dialog opened.
     */
    @Override public void onDialogQuit(boolean isQuit) {
        if(isQuit){
            finish();
        }else {
            binding.galleryList.startPolling();
            binding.descList.startPolling();
        }
    }

    /**
     * Polling stops whenever the screen is paused, and onResume restarts it.
     */
    @Override protected void onPause() {
        super.onPause();
        binding.galleryList.stopPolling();
        binding.descList.stopPolling();
    }

    /**
     * querySkuDetails issues two separate queries, so this runs once per product, in either order.
     * View updates are posted to the views rather than set directly from this callback.
     */
    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult,
            @NonNull List<ProductDetails> list) {
        int resultCode = billingResult.getResponseCode();
        // On a failed response, the placeholder prices stay and the details remain null.
        if (resultCode != BillingClient.BillingResponseCode.OK) return;

        for (ProductDetails productDetails: list) {
            if (productDetails.getProductId().equals("life_time_24.99")) {
                lifetimeDetails = productDetails;
                ProductDetails.OneTimePurchaseOfferDetails price = productDetails.getOneTimePurchaseOfferDetails();
                if (price != null) {
                    String title = price.getFormattedPrice();
                    lifeView.post(new Runnable() {
                        @Override public void run() {
                            lifeView.setText(String.format(getResources().getString(R.string.lifetime), title));
                        }
                    });
                }
            } else if (productDetails.getProductId().equals("sub_yearly_19.99")) {
                yearlyDetails = productDetails;
                // The fallback is used when the subscription has no offers.
                String priceAmount = "$19.99";
                // 循环发现所有产品
                List<ProductDetails.SubscriptionOfferDetails> offerDataList = productDetails.getSubscriptionOfferDetails();
                if (offerDataList != null) {
                    // Each phase overwrites priceAmount, so the last phase of the last offer wins.
                    // For example, one offer with phases [intro price, $19.99 regular] yields
                    // "$19.99".
                    for (ProductDetails.SubscriptionOfferDetails od : offerDataList) {
                        ProductDetails.PricingPhases pricingPhases = od.getPricingPhases();
                        List<ProductDetails.PricingPhase> list1 = pricingPhases.getPricingPhaseList();
                        for (ProductDetails.PricingPhase phase : list1) {
                            priceAmount = phase.getFormattedPrice();
                        }
                    }
                }
                // The lambda needs an effectively final copy of the price.
                final String finalAmount = priceAmount;
                yearlyDescView.post(() -> bindDescriptions(finalAmount));
            }
        }
    }

    /**
     * A null list arrives on cancel or error and is ignored. The manager passes every purchase it
     * has collected so far, so earlier purchases can appear again. Each product ID in each
     * purchase is checked separately.
     */
    @Override
    public void onPurchasesUpdated(String skuType, List<Purchase> purchases) {
        if (purchases != null) {
            for (Purchase purchase: purchases) {
                for (String sku: purchase.getProducts()) {
                    if (sku.equals("life_time_24.99")) {
                        // 购买有效
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            PurchaseStore.saveLifetime("life_time_24.99");
                            billingManager.acknowledgePurchase(purchase);
                            Bundle bundle = new Bundle();
                            bundle.putString("Source", source);
                            bundle.putString("Sku", "INAPP_Lifetime");
                            FirebaseAnalytics.getInstance(this).logEvent("PurchaseBilling", bundle);
                            Map<String, String> map = new HashMap<>();
                            map.put("Source", source);
                            map.put("Sku", "INAPP_Lifetime");
                            AnalyticsLogger.logEvent("BillPurchase", map);
                            // finish() does not stop the loop, so any remaining purchases are
                            // still processed.
                            finish();
                        }
                    // 年订阅
                    } else if (sku.equals("sub_yearly_19.99")) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            PurchaseStore.saveSubscription("sub_yearly_19.99");
                            billingManager.acknowledgePurchase(purchase);
                            Bundle bundle = new Bundle();
                            bundle.putString("Source", source);
                            bundle.putString("Sku", "SUBS_Year");
                            FirebaseAnalytics.getInstance(this).logEvent("PurchaseBilling", bundle);
                            Map<String, String> map = new HashMap<>();
                            map.put("Source", source);
                            map.put("Sku", "SUBS_Year");
                            AnalyticsLogger.logEvent("BillPurchase", map);
                            finish();
                        }
                    }
                }
            }
        }
    }

    @Override protected void onResume() {
        super.onResume();
        binding.galleryList.startPolling();
        binding.descList.startPolling();
    }
}
