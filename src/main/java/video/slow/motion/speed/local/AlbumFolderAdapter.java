/*
 * Binds a list of AlbumInfo folders to rows that show a thumbnail, name and item count, and keeps
 * at most one folder marked selected. A row click clears every selection flag, marks the clicked
 * folder, redraws the list and passes its position, id, name and media items to the
 * OnAlbumItemClickListener set by AlbumWindow. setItems stores the caller's list as given, and
 * null is replaced by an empty list.
 */
package video.slow.motion.speed.local;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.AlbumInfo;

public class AlbumFolderAdapter extends RecyclerView.Adapter<AlbumFolderAdapter.AlbumFolderViewHolder> {


    /**
     * Never null after setItems, because a null argument is swapped for an empty list.
     */
    private List<AlbumInfo> items = new ArrayList<>();
    private AlbumWindow.OnAlbumItemClickListener itemClickListener;


    /**
     * Does nothing while no listener is set, not even a selection change.
     */
    private void onItemClicked(AlbumInfo folder, int position, View view) {
        if (itemClickListener != null) {
            int len = items.size();
            for (int i = 0; i < len; i++) {
                items.get(i).setSelected(false);
            }

            folder.setSelected(true);
            // A full refresh is needed because the previously selected row can be anywhere in the
            // list.
            notifyDataSetChanged();

            itemClickListener.onItemClick(position, folder.getId(), folder.getName(), folder.getItems());
        }
    }


    @NonNull
    @Override
    public AlbumFolderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_album_folder_item, viewGroup, false);
        return new AlbumFolderViewHolder(view);
    }


    public List<AlbumInfo> getItems() {
        // Falls back to a fresh empty list so callers can call size() without a null check.
        return items == null ? new ArrayList<>() : items;
    }


    public void setOnItemClickListener(AlbumWindow.OnAlbumItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<AlbumInfo> folders) {
        items = folders == null ? new ArrayList<>() : folders;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull AlbumFolderViewHolder holder, int position) {
        AlbumInfo folder = items.get(position);

        String name = folder.getName();
        int size = folder.getCount();
        String thumbPath = folder.getThumbPath();
        boolean select = folder.isSelected();
        folder.getBucketId();

        // Appending "" turns the count into a string, which keeps it from going to the setText
        // overload that treats an int as a resource id.
        holder.sizeView.setText(size + "");
        holder.itemView.setSelected(select);

        // Loads the thumbnail path as a bitmap, centre-cropped into the row's image view.
        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(thumbPath)
                .apply(new RequestOptions().centerCrop())
                .into(holder.thumbnail);
        // Every folder whose type is not TYPE_FOLDER is labelled "All", whatever its own name.
        if (folder.getType() != AlbumInfo.TYPE_FOLDER) {
            name = "All";
        }
        holder.nameView.setText(name);


        // The position is the one captured at bind time, so it is the one that gets passed to
        // onItemClick.
        holder.itemView.setOnClickListener(v -> onItemClicked(folder, position, v));
    }


    class AlbumFolderViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView nameView, sizeView;

        public AlbumFolderViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.first_image);
            nameView = itemView.findViewById(R.id.tv_folder_name);
            sizeView = itemView.findViewById(R.id.tv_size);
        }
    }
}
