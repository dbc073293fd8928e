package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_audio_fade, a music track sheet; it holds the layout's root.
 */
public class DialogAudioFadeBinding extends ViewDataBinding {
    public DialogAudioFadeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
