/*
 * Gathers the trim screen's seven views into final fields, each found once by id in the inflated
 * root; the abstract base with a protected constructor is only built through a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.jeffmony.media.view.PreviewSurfaceView;

import slowmotion.speedup.slowdown.fastmotion.R;

import video.slow.motion.speed.topon.view.NativeRenderView;
import video.slow.motion.speed.ui.widget.trim.TrimView;

/**
 * Binding for activity_video_trim (trim), as VideoTrimActivity reads it; the mapper creates it as
 * ActivityVideoTrimBindingImpl.
 */
public abstract class ActivityVideoTrimBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final PreviewSurfaceView surfaceView;

    /**
     * The view under trimView must be a TrimView or a subclass, or the assignment below throws
     * ClassCastException.
     */
    @NonNull
    public final TrimView trimView;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final TextView clip;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final NativeRenderView adContainer;

    /**
     * The 0 means no observed variables; a missing id leaves its field null.
     */
    protected ActivityVideoTrimBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        surfaceView = root.findViewById(R.id.surfaceView);
        trimView = root.findViewById(R.id.trimView);
        playButton = root.findViewById(R.id.playButton);
        clip = root.findViewById(R.id.clip);
        timeText = root.findViewById(R.id.timeText);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
