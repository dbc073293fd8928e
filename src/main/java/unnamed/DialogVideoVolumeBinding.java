package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the mapper creates for dialog_video_volume; VideoVolumeDialog reads it as
 * VideoVolumeBinding.
 */
public class DialogVideoVolumeBinding extends VideoVolumeBinding {
    public DialogVideoVolumeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
