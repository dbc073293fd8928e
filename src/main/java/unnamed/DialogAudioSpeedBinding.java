package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_audio_speed, a music track sheet; it holds the layout's root.
 */
public class DialogAudioSpeedBinding extends ViewDataBinding {
    public DialogAudioSpeedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
