package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_audio_volume, a music track sheet; it holds the layout's root.
 */
public class DialogAudioVolumeBinding extends ViewDataBinding {
    public DialogAudioVolumeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
