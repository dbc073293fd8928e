/*
 * Backs a popup list of playback speeds for one SpeedItem. The constructor picks the speed-up or
 * speed-down label array from the item's current speed. Each row parses its label as a float,
 * highlights the label equal to the current speed, and shows it as a signed multiplier. A tap
 * sends the parsed value to the listener and then closes the popup.
 */
package video.slow.motion.speed.ui.widget.timline.speed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import slowmotion.speedup.slowdown.fastmotion.R;

public class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter
    .SpeedViewHolder> {

    private Context context;
    private PopupWindow popupWindow;
    private SpeedItem speedItem;
    String[] speedLabels;
    private boolean speedUp;
    private OnSpeedSelectedListener listener;

    public interface OnSpeedSelectedListener {
        void onSpeedSelected(float speed);
    }

    public static class SpeedViewHolder extends RecyclerView.ViewHolder {
        public SpeedViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public SpeedAdapter(Context context, SpeedItem speedItem, PopupWindow popupWindow,
                        OnSpeedSelectedListener listener) {
        this.context = context;
        // The direction is fixed once here, and a speed of exactly 1.0 counts as slow-down, so it
        // gets the speed_down labels.
        this.speedUp = speedItem.speed > 1.0F;
        // Every label must be a plain number, because binding and clicks both call
        // Float.parseFloat on it, and any other text throws NumberFormatException.
        speedLabels = context.getResources().getStringArray(speedUp ? R.array.speed_up : R.array.speed_down);
        this.speedItem = speedItem;
        this.popupWindow = popupWindow;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SpeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                              int viewType) {
        return new SpeedViewHolder(LayoutInflater
            .from(context).inflate(R.layout.item_speed, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SpeedViewHolder holder, int position) {
        // This is an exact float comparison: the label "2" parses to 2.0 and matches a stored
        // speed of 2.0F, so that row alone gets the coloured background, and the shown text
        // becomes "+ 2x".
        float speed = Float.parseFloat(speedLabels[position]);
        if (speed == speedItem.speed) {
            holder.itemView.setBackgroundResource(speedUp ? R.drawable.speed_up_item_bg : R.drawable.speed_down_item_bg);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.speed_item_bg);
        }

        ((TextView) holder.itemView).setText((speedUp ? "+ " : "- ") + speedLabels[position] + "x");

        // The click re-parses the label rather than reading speedItem, and it notifies before
        // dismissing; a null listener or popupWindow makes the click throw.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSpeedSelected(Float.parseFloat(speedLabels[position]));
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is one row per label, so an empty array shows an empty list.
        return speedLabels.length;
    }
}
