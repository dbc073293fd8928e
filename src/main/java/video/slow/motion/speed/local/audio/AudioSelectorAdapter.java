/*
 * Lists audio media items, each row showing duration, name, file size and format text, and tracks
 * one selected row. A row tap reports the item, its position and the previous selection to the
 * listener, then records the new selection. When the selected row is next bound, it gets a running
 * VoicePlayingView and a visible use button. Every other row has both hidden and the animation
 * stopped. setItems replaces the whole list and rebinds every row.
 */
package video.slow.motion.speed.local.audio;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.TextFormatter;
import unnamed.MediaItem;
import unnamed.DimenUtils;

public class AudioSelectorAdapter extends RecyclerView.Adapter<AudioSelectorAdapter.AudioViewHolder> {
    private List<MediaItem> items = new ArrayList<>();
    /**
     * Adapter position of the selected row, or -1 while nothing is selected; only a row tap
     * changes it.
     */
    private int selectedPosition;
    private Activity activity;
    private int thumbnailWidth;
    private OnItemClickedListener listener;

    public AudioSelectorAdapter(Activity activity, OnItemClickedListener listener) {
        this.activity = activity;
        this.listener = listener;
        selectedPosition = -1;
    }

    /**
     * On the first call this caches a third of the screen width minus two 4dp gaps. For example, a
     * 1080 px screen where 4dp is 12 px gives (1080 - 24) / 3 = 352. Later calls return the cached
     * value while it is nonzero.
     */
    private int calculateThumbnailWidth(Context context) {
        if (thumbnailWidth == 0) {
            thumbnailWidth = (context.getResources().getDisplayMetrics().widthPixels - DimenUtils.dpToPx(context, 4.0F) * 2) / 3;
        }
        return thumbnailWidth;
    }

    /**
     * Returns null for an empty list; otherwise the position goes straight to the list with no
     * range check.
     */
    public MediaItem getItem(int position) {
        return getSize() > 0 ? items.get(position) : null;
    }

    public void setItems(List<MediaItem> items) {
        // A null list becomes empty, and any other list is stored as given, so later changes to it
        // appear after the next notify.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AudioSelectorAdapter.AudioViewHolder holder, int position) {
        final MediaItem item = items.get(position);
        // Duration is in milliseconds and is shown as whole seconds, e.g. 125000 becomes 125 and
        // shows as 02:05.
        holder.durationView.setText(DateUtils.formatElapsedTime(item.getDuration() / 1000L));
        holder.nameView.setText(item.getName());
        holder.sizeView.setText(Formatter.formatFileSize(activity, item.getSize()));
        holder.formatView.setText(TextFormatter.format(item.getFormat()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener sees the old selection before it is overwritten, which is -1 on the
                // first tap.
                listener.onItemClicked(item, position, selectedPosition);
                selectedPosition = position;
            }
        });
        holder.useButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemUsed(item);
            }
        });
        // INVISIBLE keeps the views' layout space, so selecting a row does not shift the rest of
        // its contents.
        if (position == selectedPosition) {
            holder.voiceView.setVisibility(View.VISIBLE);
            holder.useButton.setVisibility(View.VISIBLE);
            holder.voiceView.startAnimation();
        } else {
            holder.voiceView.setVisibility(View.INVISIBLE);
            holder.useButton.setVisibility(View.INVISIBLE);
            holder.voiceView.stopAnimation();
        }
    }

    @NonNull
    @Override
    public AudioSelectorAdapter.AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_selector, parent, false);
        return new AudioViewHolder(v, calculateThumbnailWidth(activity));
    }

    public int getSize() {
        return items == null ? 0 : items.size();
    }

    public List<MediaItem> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public interface OnItemClickedListener {
        void onItemClicked(MediaItem item, int position, int selectedPosition);

        void onItemUsed(MediaItem item);
    }

    static class AudioViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private TextView nameView;
        private TextView durationView;
        private TextView sizeView;
        private TextView formatView;
        private VoicePlayingView voiceView;
        private TextView useButton;

        public AudioViewHolder(@NonNull View itemView, int thumbnailWidth) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.media_thumbnail);
            nameView = itemView.findViewById(R.id.nameTextView);
            durationView = itemView.findViewById(R.id.durationTextView);
            sizeView = itemView.findViewById(R.id.sizeTextView);
            formatView = itemView.findViewById(R.id.formatTextView);
            voiceView = itemView.findViewById(R.id.voice_view);
            useButton = itemView.findViewById(R.id.btn_use);
        }
    }
}
