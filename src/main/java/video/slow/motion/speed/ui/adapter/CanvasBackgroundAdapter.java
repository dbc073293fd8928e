/*
 * Shows background choices for the canvas as a list of tiles: two image tiles followed by one
 * color swatch for each remaining entry in colors, and reports each tap to a listener. A tap
 * records the tapped adapter position as selectedPosition and asks RecyclerView to rebind both the
 * old and the new selection. Because of that, all selection drawing happens in onBindViewHolder.
 * The listener receives the color at that position plus two flags telling which image tile, if
 * any, was tapped.
 */
package video.slow.motion.speed.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import slowmotion.speedup.slowdown.fastmotion.R;

import video.slow.motion.speed.ui.widget.CanvasBackgroundView;

public class CanvasBackgroundAdapter extends RecyclerView.Adapter<CanvasBackgroundAdapter.BackgroundViewHolder> {
    /**
     * 32 entries, one for each item position; entries 0 and 1 keep indexes aligned with the image
     * tiles and are what the listener receives together with the none and blur flags.
     */
    private int[] colors = {
            Color.parseColor("#00000000"),

            Color.parseColor("#00000000"),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#000000"),
            Color.parseColor("#f8f4e3"),
            Color.parseColor("#ffd1dc"),
            Color.parseColor("#fff59e"),
            Color.parseColor("#ecc45e"),
            Color.parseColor("#dda57d"),
            Color.parseColor("#edecd5"),

            Color.parseColor("#FEEA3D"),
            Color.parseColor("#84FE3D"),
            Color.parseColor("#3D8EFE"),
            Color.parseColor("#903DFE"),
            Color.parseColor("#a1bc8b"),
            Color.parseColor("#d6e3ea"),
            Color.parseColor("#d7e7ff"),
            Color.parseColor("#E03DFE"),
            Color.parseColor("#FE3D6A"),

            Color.parseColor("#9d786c"),
            Color.parseColor("#a25c4b"),
            Color.parseColor("#517160"),
            Color.parseColor("#6782b7"),
            Color.parseColor("#9280ff"),
            Color.parseColor("#532ac9"),
            Color.parseColor("#2ddc9d"),
            Color.parseColor("#ffe55c"),
            Color.parseColor("#d75b40"),

            Color.parseColor("#8bfefe"),
            Color.parseColor("#d94f91"),
            Color.parseColor("#ff8a1e"),
            Color.parseColor("#cccccc")

    };

    private OnBackgroundColorSelectedListener listener;

    /**
     * -1 means nothing has been chosen yet; otherwise it is an adapter position into colors.
     */
    private int selectedPosition = -1;

    /**
     * The constructor does not use the context.
     */
    public CanvasBackgroundAdapter(Context context) {

    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 1 inflates the image tile layout and any other type the swatch layout; the
        // holder then looks up only the matching view.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_canvas_background_image, parent, false);
            return new BackgroundViewHolder(view, viewType);
        }
        View view = inflater.inflate(R.layout.item_canvas_background, parent, false);
        return new BackgroundViewHolder(view, viewType);
    }

    public void setOnBackgroundColorSelectedListener(OnBackgroundColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public int getItemViewType(int position) {
        // The first two items ("none" and "blur") are image tiles, the rest are color swatches
        if (position < 2) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, int position) {
        // Position 0 shows the same drawable whether it is selected or not.
        if (position == 0) {
            holder.imageView.setImageResource(R.drawable.background_none);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old position is rebound first so it redraws unselected; both
                    // notifications rebind through this method using the updated selectedPosition.
                    if (selectedPosition != -1) {
                        notifyItemChanged(selectedPosition);
                    }
                    // The holder's position at tap time is used, not the position value captured
                    // when the listener was bound.
                    selectedPosition = holder.getAdapterPosition();
                    notifyItemChanged(selectedPosition);
                    if (listener != null) {
                        listener.onBackgroundColorSelected(colors[selectedPosition], true, false);
                    }
                }
            });
        } else if (position == 1) {
            // The blur tile switches to its selected drawable when it is the current choice.
            holder.imageView.setImageResource(selectedPosition == position ? R.drawable.background_blur_selected : R.drawable.background_blur);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedPosition != -1) {
                        notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = holder.getAdapterPosition();
                    notifyItemChanged(selectedPosition);
                    if (listener != null) {
                        // Passes colors[1] with isBlur true.
                        listener.onBackgroundColorSelected(colors[selectedPosition], false, true);
                    }
                }
            });
        } else {
            // Swatches draw their own selection; for example, tapping position 5 rebinds the old
            // position with false and position 5 with true, then sends colors[5].
            holder.canvasView.setSelected(selectedPosition == position);
            holder.canvasView.setColor(colors[position]);
            holder.canvasView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedPosition != -1) {
                        notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = holder.getAdapterPosition();
                    notifyItemChanged(selectedPosition);
                    if (listener != null) {
                        // Both flags false mark a plain color choice.
                        listener.onBackgroundColorSelected(colors[selectedPosition], false, false);
                    }
                }
            });
        }
    }

    public interface OnBackgroundColorSelectedListener {
        void onBackgroundColorSelected(int color, boolean isNone, boolean isBlur);
    }

    class BackgroundViewHolder extends RecyclerView.ViewHolder {
        private CanvasBackgroundView canvasView;
        private ImageView imageView;

        public BackgroundViewHolder(View itemView, int viewType) {
            super(itemView);

            // Only the view for this holder's type is looked up, so the other field stays null and
            // onBindViewHolder must pick by position to match.
            if (viewType == 1) {
                imageView = itemView.findViewById(R.id.aspect_ratio_image);
            } else {
                canvasView = itemView.findViewById(R.id.aspect_ratio_preview);
            }
        }
    }
}
