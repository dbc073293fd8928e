/*
 * Looks up its ten views of the canvas screen itself, in the constructor, and does not take them
 * as arguments from a subclass. The screen code reads them through public final fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jeffmony.media.view.PreviewSurfaceView;

import slowmotion.speedup.slowdown.fastmotion.R;

import video.slow.motion.speed.ui.widget.trim.TrimView;

/**
 * Binding for activity_background (canvas: aspect ratio and background), as BackgroundActivity
 * reads it; the mapper creates it as ActivityBackgroundBindingImpl.
 */
public abstract class ActivityBackgroundBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final PreviewSurfaceView surfaceView;

    @NonNull
    public final FrameLayout previewContainer;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TrimView trimView;

    @NonNull
    public final TextView exportButton;

    /**
     * Like the other RecyclerView below it, this list shows nothing until an adapter and a layout
     * manager are set on it.
     */
    @NonNull
    public final RecyclerView aspectRatioList;

    @NonNull
    public final RecyclerView backgroundList;

    /**
     * Protected, so only a subclass can build it. The root must already be inflated from a layout
     * that holds these ids.
     */
    protected ActivityBackgroundBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each lookup casts to its field's type: a view of another class under that id throws
        // ClassCastException here, and an id missing from root leaves the field null despite
        // NonNull.
        toolbar = root.findViewById(R.id.toolbar);
        surfaceView = root.findViewById(R.id.surfaceView);
        previewContainer = root.findViewById(R.id.previewContainer);
        playButton = root.findViewById(R.id.playButton);
        positionText = root.findViewById(R.id.positionText);
        durationText = root.findViewById(R.id.durationText);
        trimView = root.findViewById(R.id.trimView);
        exportButton = root.findViewById(R.id.exportButton);
        aspectRatioList = root.findViewById(R.id.aspectRatioList);
        backgroundList = root.findViewById(R.id.backgroundList);
    }
}
