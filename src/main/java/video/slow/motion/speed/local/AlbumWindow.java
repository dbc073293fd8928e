/*
 * Drop-down popup that lists album folders through an AlbumFolderAdapter and flips an external
 * arrow icon as it opens and closes. Callers give it the arrow with setArrowView, fill it with
 * setItems and pass a click listener through to the adapter. showAsDropDown places the popup under
 * the anchor and turns the arrow up, and dismiss turns it back down. Tapping the background view
 * or outside the popup dismisses it.
 */
package video.slow.motion.speed.local;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.AlbumInfo;
import unnamed.DimenUtils;
import unnamed.MediaItem;

public class AlbumWindow extends PopupWindow {
    private final View contentView;
    private final int maxHeight;
    private Context context;
    private RecyclerView folderList;
    private AlbumFolderAdapter folderAdapter;
    private Drawable arrowUpIcon;
    private Drawable arrowDownIcon;
    private ImageView arrowView;
    /**
     * Guards dismiss against re-entry while super.dismiss runs, and is reset when the popup is
     * shown again.
     */
    private boolean dismissing = false;

    public AlbumWindow(Context ctx) {
        context = ctx;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_window_folder, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // 70% of the screen height, for example 1400 px on a 2000 px screen, and used to cap long
        // folder lists.
        maxHeight = (int) (DimenUtils.getScreenHeight(context) * 0.7);

        initViews();
    }

    private void onBackgroundClick(View v) {
        dismiss();
    }

    /**
     * Spins the arrow from 180 to 360 degrees about its centre over 330 ms, so the icon that was
     * just set appears to turn into place.
     */
    public static void rotateArrow(ImageView arrow, boolean up) {
        float pivotX = arrow.getWidth() / 2F;
        float pivotY = arrow.getHeight() / 2F;
        RotateAnimation rotation = new RotateAnimation(180f, 360f, pivotX, pivotY);
        rotation.setDuration(330L);
        arrow.startAnimation(rotation);
    }

    public AlbumInfo getItem(int idx) {
        // Returns null when the list is empty or idx is at or past its end.
        return folderAdapter.getItems().size() > 0 && (idx < folderAdapter.getItems().size()) ? folderAdapter.getItems().get(idx) : null;
    }

    public void initViews() {
        folderAdapter = new AlbumFolderAdapter();

        folderList = contentView.findViewById(R.id.folder_list);
        folderList.setLayoutManager(new LinearLayoutManager(context));
        folderList.setAdapter(folderAdapter);
        // The background view covers the area outside the list, so tapping it closes the popup.
        contentView.findViewById(R.id.viewBg).setOnClickListener(this::onBackgroundClick);

        arrowUpIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up);
        arrowDownIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down);
    }


    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }

        // setArrowView must have been called first, or this throws.
        arrowView.setImageDrawable(arrowDownIcon);
        rotateArrow(arrowView, false);
        dismissing = true;
        super.dismiss();
        dismissing = false;
    }

    public void setItems(List<AlbumInfo> items) {
        folderAdapter.setItems(items);
        ViewGroup.LayoutParams lp = folderList.getLayoutParams();
        // Lists with more than 8 folders are capped at maxHeight; shorter ones wrap their content.
        lp.height = items != null && items.size() > 8 ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void setOnItemClickListener(OnAlbumItemClickListener clickListener) {
        folderAdapter.setOnItemClickListener(clickListener);
    }

    public void setArrowView(ImageView arrowView) {
        this.arrowView = arrowView;
    }

    public boolean isEmpty() {
        return folderAdapter.getItems().size() == 0;
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            // On API 24 the popup is placed by hand at x 0, directly below the anchor. For
            // example, an anchor at y 200 with height 120 puts the popup at y 320.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY,
                        0, location[1] + anchor.getHeight());
            } else {
                super.showAsDropDown(anchor);
            }

            // Clears any leftover dismissing flag so the next dismiss runs normally.
            dismissing = false;
            arrowView.setImageDrawable(arrowUpIcon);
            rotateArrow(arrowView, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnAlbumItemClickListener {
        void onItemClick(int position, long id, String name, List<MediaItem> mediaSet);
    }

}
