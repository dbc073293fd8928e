/*
 * Shows a full-window billing prompt that fills its description and policy text from the
 * subscription offers in the given ProductDetails and runs an auto-polling gallery of billing
 * info. onCreate inflates the layout and then calls setupViews, which wires the close and yearly
 * buttons to onClick and registers this dialog as its own dismiss listener. Every dismissal ends
 * in onDismiss, which stops the gallery and reports to OnBillingDialog whether the close button
 * caused it. The closeClicked field carries that flag from onClick to onDismiss.
 */
package video.slow.motion.speed.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

import video.slow.motion.speed.ui.widget.AutoPollRecyclerView;

public class BillingQuitDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    private OnBillingDialog listener;
    /**
     * Set only by the close button, so a dismissal through the purchase button or the back key
     * reports false.
     */
    private boolean closeClicked;
    private ProductDetails productDetails;
    private AutoPollRecyclerView galleryView;

    public interface OnBillingDialog {
        void onDialogQuit(boolean closeClicked);
        void onDialogPurchase();
    }
    public BillingQuitDialog(@NonNull Context context, OnBillingDialog listener,
                             ProductDetails productDetails) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException; the owner
        // activity is later used for the gallery's layout manager and adapter.
        setOwnerActivity((Activity) context);
        this.listener = listener;
        this.productDetails = productDetails;
    }

    private void setupViews() {
        TextView tvDesc = findViewById(R.id.tv_desc);
        TextView tvPolicy = findViewById(R.id.tv_policy);
        galleryView = findViewById(R.id.galleryRecyclerView);
        galleryView.setLayoutManager(new LinearLayoutManager(getOwnerActivity(), RecyclerView.HORIZONTAL, false));
        BillingInfoAdapter galleryAdapter = new BillingInfoAdapter(getOwnerActivity());
        galleryView.setAdapter(galleryAdapter);

        galleryView.setScrollNum(3);

        findViewById(R.id.ll_yearly).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);

        Context context = getContext();
        // With null productDetails the description and policy views keep whatever text the layout
        // gives them, but polling still starts.
        if ( productDetails != null) {
            // Used when there are no offers or no pricing phases, so the text always has a price
            // to show.
            String price = "$19.99";
            List<ProductDetails.SubscriptionOfferDetails> plansList = productDetails.getSubscriptionOfferDetails();
            if (plansList != null) {
                // the last pricing phase of the last offer wins
                for (ProductDetails.SubscriptionOfferDetails plan : plansList) {
                    List<ProductDetails.PricingPhase> all_prices = plan.getPricingPhases().getPricingPhaseList();

                    for (ProductDetails.PricingPhase phase : all_prices) {
                        price = phase.getFormattedPrice();
                    }
                }
            }
            tvDesc.setText(String.format(context.getResources().getString(R.string.bt_yearly_desc), price));
            tvPolicy.setText(context.getResources().getString(R.string.new_billing_desc));
            // The format string takes the price twice, for example "$19.99" in both places.
            tvPolicy.append(context.getResources().getString(R.string.new_billing_yr_desc, price, price));
            // getText keeps the resource's styled spans, such as links, which setMovementMethod
            // below makes clickable.
            tvPolicy.append(context.getText(R.string.billing_policy));
            tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
            // Returning true consumes long presses on the policy text.
            tvPolicy.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }

        galleryView.startPolling();
        // Registered after the views exist, because onDismiss reads galleryView.
        setOnDismissListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close: {
                closeClicked = true;
                dismiss();
                break;
            }
            // dismiss still triggers onDismiss, so the listener receives onDialogQuit(false) as
            // well as onDialogPurchase.
            case R.id.ll_yearly: {
                dismiss();
                if (listener != null) {
                    listener.onDialogPurchase();
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The window feature must be requested before setContentView, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_billing_quit);
        setCanceledOnTouchOutside(false);
        // Must follow setContentView, because findViewById needs the inflated layout.
        setupViews();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        galleryView.stopPolling();
        if (listener != null) {
            listener.onDialogQuit(closeClicked);
        }
    }
}
