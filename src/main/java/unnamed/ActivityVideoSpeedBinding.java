/*
 * Gathers the speed editor's twelve views into final fields when the subclass constructor runs.
 * Being abstract with a protected constructor, the class can only be built through a subclass, yet
 * every field is read through this type.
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
import video.slow.motion.speed.ui.widget.timline.TimelineView;

/**
 * Binding for activity_video_speed (the speed editor), as VideoSpeedActivity reads it; the mapper
 * creates it as ActivityVideoSpeedBindingImpl. Each view is found by its id in the inflated layout.
 */
public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final PreviewSurfaceView surfaceView;

    /**
     * Declared as TimelineView, so the view under timeline must be that class or a subclass, or
     * the assignment below throws ClassCastException.
     */
    @NonNull
    public final TimelineView timeline;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final TextView currentTimeText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView addSpeedButton;

    @NonNull
    public final TextView addAudioButton;

    @NonNull
    public final TextView speedPanelButton;

    /**
     * Typed only as View, so any view class may sit under showCaseTarget.
     */
    @NonNull
    public final View showCaseTarget;

    @NonNull
    public final NativeRenderView adContainer;

    /**
     * Takes the component as Object so the subclass passes its DataBindingComponent straight
     * through; the 0 means no observed variables to track.
     */
    protected ActivityVideoSpeedBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A lookup for an id absent from activity_video_speed yields null, leaving that NonNull
        // field empty.
        toolbar = root.findViewById(R.id.toolbar);
        surfaceView = root.findViewById(R.id.surfaceView);
        timeline = root.findViewById(R.id.timeline);
        playButton = root.findViewById(R.id.playButton);
        saveButton = root.findViewById(R.id.saveButton);
        currentTimeText = root.findViewById(R.id.currentTimeText);
        durationText = root.findViewById(R.id.durationText);
        addSpeedButton = root.findViewById(R.id.addSpeedButton);
        addAudioButton = root.findViewById(R.id.addAudioButton);
        speedPanelButton = root.findViewById(R.id.speedPanelButton);
        showCaseTarget = root.findViewById(R.id.showCaseTarget);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
