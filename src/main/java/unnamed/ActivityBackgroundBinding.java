package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the mapper creates for activity_background; BackgroundActivity reads it as
 * BackgroundBinding.
 */
public class ActivityBackgroundBinding extends BackgroundBinding {
    public ActivityBackgroundBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
