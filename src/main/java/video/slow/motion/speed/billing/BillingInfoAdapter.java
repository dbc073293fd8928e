/*
 * Feeds a RecyclerView an effectively unbounded run of rows, each showing one of six billing info
 * strings in turn. onCreateViewHolder inflates the gallery item layout against the parent without
 * attaching it, the holder looks up its text view once, and onBindViewHolder only sets text.
 */
package video.slow.motion.speed.billing;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import slowmotion.speedup.slowdown.fastmotion.R;

public class BillingInfoAdapter extends RecyclerView.Adapter<BillingInfoAdapter.BillingInfoViewHolder> {
    private int[] infoTextIds =
            new int[]{
                    R.string.billing_info_0, R.string.billing_info_1, R.string.billing_info_2, R.string.billing_info_3, R.string.billing_info_4, R.string.billing_info_5
            };
    private Activity activity;

    public BillingInfoAdapter(Activity activity) {
        this.activity = activity;
    }

    // Effectively endless list; items repeat the info texts in a cycle
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull BillingInfoViewHolder holder, int position) {
        // The position is wrapped with modulo over the six ids, so the same strings come back in a
        // loop; for example, position 13 gives 13 % 6 = 1 and shows billing_info_1.
        holder.infoText.setText(infoTextIds[position % infoTextIds.length]);
    }

    @NonNull
    @Override
    public BillingInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_billing_info_gallery, parent, false);
        return new BillingInfoViewHolder(v);
    }

    static class BillingInfoViewHolder extends RecyclerView.ViewHolder {
        private TextView infoText;

        public BillingInfoViewHolder(View itemView) {
            super(itemView);
            // The text view is found once per holder, so rebinding a recycled row needs no further
            // lookup.
            infoText = itemView.findViewById(R.id.textView);
        }
    }
}
