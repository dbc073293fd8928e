/*
 * Shows local videos as square thumbnails loaded through Glide, with an optional duration label,
 * and passes a row tap to the listener. The thumbnail side is computed once per adapter from the
 * screen width and applied when each holder is created. setItems replaces the whole list and
 * rebinds every row.
 */
package video.slow.motion.speed.local.video;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.MediaItem;
import unnamed.DimenUtils;

public class LocalVideoAdapter extends RecyclerView.Adapter<LocalVideoAdapter.VideoViewHolder> {

    private List<MediaItem> items = new ArrayList<>();
    private OnItemClickedListener listener;
    private boolean showDuration;
    private Activity activity;
    private int thumbnailWidth;

    /**
     * showDuration is fixed for the adapter's life and decides, for every row, whether the
     * duration label is shown.
     */
    public LocalVideoAdapter(boolean showDuration, Activity activity, OnItemClickedListener listener) {
        this.showDuration = showDuration;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * A third of the screen width minus two 4dp gaps, cached after the first nonzero result. For
     * example, (1080 - 24) / 3 = 352 when 4dp is 12 px.
     */
    private int calculateThumbnailWidth(Context context) {
        if (thumbnailWidth == 0) {
            thumbnailWidth = (context.getResources().getDisplayMetrics().widthPixels - DimenUtils.dpToPx(context, 4.0F) * 2) / 3;
        }
        return thumbnailWidth;
    }

    public int getSize() {
        return items == null ? 0 : items.size();
    }

    public List<MediaItem> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    @Override
    public void onBindViewHolder(@NonNull LocalVideoAdapter.VideoViewHolder holder, int position) {
        final MediaItem item = items.get(position);
        // INVISIBLE rather than GONE keeps the label's space, so rows are laid out the same either
        // way.
        if (showDuration) {
            holder.durationView.setVisibility(View.VISIBLE);
            holder.durationView.setText(DateUtils.formatElapsedTime(item.getDuration() / 1000L));
        } else {
            holder.durationView.setVisibility(View.INVISIBLE);
        }
        // Paths starting with content are parsed as content URIs. Anything else is treated as a
        // file path, so /sdcard/a.mp4 becomes a file URI.
        Uri uri = item.getPath().startsWith("content") ? Uri.parse(item.getPath()) : Uri.fromFile(new File(item.getPath()));
        // Glide decodes the video as a bitmap and center-crops it to fill the square. Loading into
        // the same ImageView replaces whatever request the recycled holder had.
        Glide.with(holder.itemView.getContext()).asBitmap().load(uri).apply(new RequestOptions().centerCrop()).into(holder.thumbnail);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClicked(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<MediaItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LocalVideoAdapter.VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_video, parent, false);
        return new VideoViewHolder(v, calculateThumbnailWidth(activity));
    }

    /**
     * Null for an empty list; otherwise no range check is made.
     */
    public MediaItem getItem(int position) {
        return getSize() > 0 ? items.get(position) : null;
    }

    public interface OnItemClickedListener {
        void onItemClicked(MediaItem item);
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private TextView durationView;

        public VideoViewHolder(@NonNull View itemView, int thumbnailWidth) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.media_thumbnail);
            durationView = itemView.findViewById(R.id.video_duration);
            // Forces the thumbnail to be square, using RelativeLayout params that replace any set
            // by the layout.
            thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(thumbnailWidth, thumbnailWidth));
        }
    }
}
