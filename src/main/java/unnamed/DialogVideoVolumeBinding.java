package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import slowmotion.speedup.slowdown.fastmotion.R;

import video.slow.motion.speed.ui.widget.trim.TrimView;

/**
 * Binding for dialog_video_volume (the video's own volume), as VideoVolumeDialog reads it; the
 * mapper creates it as DialogVideoVolumeBindingImpl.
 */
public abstract class DialogVideoVolumeBinding extends ViewDataBinding {
    @NonNull
    public final TrimView trimView;

    @NonNull
    public final SeekBar volumeSeekBar;

    @NonNull
    public final TextView volumeText;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView applyButton;

    protected DialogVideoVolumeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        trimView = root.findViewById(R.id.trimView);
        volumeSeekBar = root.findViewById(R.id.volumeSeekBar);
        volumeText = root.findViewById(R.id.volumeText);
        cancelButton = root.findViewById(R.id.cancelButton);
        applyButton = root.findViewById(R.id.applyButton);
    }
}
