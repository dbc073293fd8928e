/*
 * Gathers the curve speed editor's views into final fields, each found once by id in the already
 * inflated root when the binding is built. The class is abstract with a protected constructor, so
 * only a subclass can create it, while callers read every field through this type.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.jeffmony.media.view.PreviewSurfaceView;

import slowmotion.speedup.slowdown.fastmotion.R;

import video.slow.motion.speed.topon.view.NativeRenderView;
import video.slow.motion.speed.ui.widget.CurveSpeedView;

/**
 * Binding for activity_curve_speed (the curve speed editor), as CurveSpeedActivity reads it; the
 * mapper creates it as ActivityCurveSpeedBindingImpl.
 */
public abstract class ActivityCurveSpeedBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final PreviewSurfaceView surfaceView;

    @NonNull
    public final CurveSpeedView timelineView;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView durationText;

    /**
     * Declared as LinearLayout, so the view under pointButton must be that class or a subclass, or
     * the assignment in the constructor throws ClassCastException.
     */
    @NonNull
    public final LinearLayout pointButton;

    @NonNull
    public final ImageView pointIcon;

    @NonNull
    public final TextView pointLabel;

    @NonNull
    public final TextView speedMenuButton;

    /**
     * Typed only as View, so any view class may sit under curveMenuAnchor.
     */
    @NonNull
    public final View curveMenuAnchor;

    @NonNull
    public final TextView presetButton;

    @NonNull
    public final NativeRenderView adContainer;

    /**
     * Takes the component as Object so the subclass can pass its DataBindingComponent through; the
     * 0 tells ViewDataBinding there are no observed variables to track.
     */
    protected ActivityCurveSpeedBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // An id missing from activity_curve_speed leaves its field null in spite of NonNull, so
        // all fourteen ids must stay in the layout.
        toolbar = root.findViewById(R.id.toolbar);
        surfaceView = root.findViewById(R.id.surfaceView);
        timelineView = root.findViewById(R.id.timelineView);
        playButton = root.findViewById(R.id.playButton);
        saveButton = root.findViewById(R.id.saveButton);
        timeText = root.findViewById(R.id.timeText);
        durationText = root.findViewById(R.id.durationText);
        pointButton = root.findViewById(R.id.pointButton);
        pointIcon = root.findViewById(R.id.pointIcon);
        pointLabel = root.findViewById(R.id.pointLabel);
        speedMenuButton = root.findViewById(R.id.speedMenuButton);
        curveMenuAnchor = root.findViewById(R.id.curveMenuAnchor);
        presetButton = root.findViewById(R.id.presetButton);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
