package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the mapper creates for dialog_video_volume; VideoVolumeDialog reads it as
 * DialogVideoVolumeBinding.
 */
public class DialogVideoVolumeBindingImpl extends DialogVideoVolumeBinding {
    public DialogVideoVolumeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
