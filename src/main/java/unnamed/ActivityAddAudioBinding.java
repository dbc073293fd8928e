/*
 * Gives seventeen views of the add-audio screen as public fields that screen code reads directly,
 * with no lookup in the view tree. A subclass resolves the views and hands them to the constructor
 * along with the root and field count, and the constructor forwards those two to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.jeffmony.media.view.PreviewSurfaceView;

import video.slow.motion.speed.topon.view.NativeRenderView;
import video.slow.motion.speed.ui.widget.audio.AudioPanelView;

/**
 * Data-binding base for the player layout. The generated subclass passes each bound view into the
 * constructor, and the fields never change afterwards.
 */
public abstract class ActivityAddAudioBinding extends ViewDataBinding {
    /**
     * NonNull here is only a lint hint: the constructor stores whatever it receives and never
     * checks for null.
     */
    @NonNull
    public final ImageView thumbnailImage;

    /**
     * A ConstraintLayout Group, so the visibility of all referenced controls changes together.
     */
    @NonNull
    public final Group controlsGroup;

    @NonNull
    public final AudioPanelView audioPanel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView speedText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final FrameLayout container;

    /**
     * View the native ad is rendered into.
     */
    @NonNull
    public final NativeRenderView adView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final PreviewSurfaceView previewSurface;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Nine of these parameters are TextView, so passing two of them in swapped order still
     * compiles but binds the wrong view. Callers must follow this exact order.
     */
    protected ActivityAddAudioBinding(Object obj, View root, int fieldCount,
                                ImageView thumbnailImage, Group controlsGroup, AudioPanelView audioPanel,
                                TextView titleText, TextView subtitleText, TextView durationText,
                                TextView timeText, TextView sizeText, View dividerView,
                                TextView speedText, TextView labelText,
                                FrameLayout container, NativeRenderView adView,
                                ImageView closeButton, PreviewSurfaceView previewSurface,
                                TextView hintText, Toolbar toolbar) {
        // Java requires the superclass constructor to run before any field is assigned.
        super(obj, root, fieldCount);
        // Each assignment matches one parameter, and each final field must be assigned exactly
        // once in the constructor or the class will not compile.
        this.thumbnailImage = thumbnailImage;
        this.controlsGroup = controlsGroup;
        this.audioPanel = audioPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.timeText = timeText;
        this.sizeText = sizeText;
        this.dividerView = dividerView;
        this.speedText = speedText;
        this.labelText = labelText;
        this.container = container;
        this.adView = adView;
        this.closeButton = closeButton;
        this.previewSurface = previewSurface;
        this.hintText = hintText;
        this.toolbar = toolbar;
    }
}
