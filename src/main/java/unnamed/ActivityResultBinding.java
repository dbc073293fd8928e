/*
 * Gathers the result screen's views into final fields, found once by id when the binding is built
 * from an inflated activity_result root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import slowmotion.speedup.slowdown.fastmotion.R;

import video.slow.motion.speed.topon.view.NativeRenderView;
import video.slow.motion.speed.ui.widget.WrapPlayer;

/**
 * Binding for activity_result: the player, the back, add-audio and save/share buttons and the
 * native ad view.
 */
public class ActivityResultBinding extends ViewDataBinding {
    /**
     * The view under videoPlayer must be a WrapPlayer or a subclass, or the assignment below
     * throws ClassCastException.
     */
    @NonNull
    public final WrapPlayer videoPlayer;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView btnAddAudio;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final NativeRenderView nativeAdView;

    /**
     * All five lookups run here once; a missing id leaves its field null.
     */
    public ActivityResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        videoPlayer = root.findViewById(R.id.videoPlayer);
        btnBack = root.findViewById(R.id.btnBack);
        btnAddAudio = root.findViewById(R.id.btnAddAudio);
        btnSave = root.findViewById(R.id.btnSave);
        nativeAdView = root.findViewById(R.id.nativeAdView);
    }
}
