package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import slowmotion.speedup.slowdown.fastmotion.R;

import video.slow.motion.speed.topon.view.NativeRenderView;
import video.slow.motion.speed.ui.widget.PreloadRecyclerView;

/**
 * Binding for activity_local_videos (the video pickers); the mapper creates it as
 * ActivityLocalVideosBindingImpl. The two pickers name the album title and its arrow differently
 * (titleText/arrowView and albumTitle/albumArrow): both names hold the same views.
 */
public abstract class ActivityLocalVideosBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final PreloadRecyclerView recyclerView;

    @NonNull
    public final NativeRenderView adContainer;

    /**
     * titleText under the name ui.LocalVideosActivity reads it by.
     */
    @NonNull
    public final TextView albumTitle;

    /**
     * arrowView under the name ui.LocalVideosActivity reads it by.
     */
    @NonNull
    public final ImageView albumArrow;

    protected ActivityLocalVideosBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        titleText = root.findViewById(R.id.titleText);
        arrowView = root.findViewById(R.id.arrowView);
        recyclerView = root.findViewById(R.id.recyclerView);
        adContainer = root.findViewById(R.id.adContainer);
        albumTitle = titleText;
        albumArrow = arrowView;
    }
}
