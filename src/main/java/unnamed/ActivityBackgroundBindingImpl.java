package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the mapper creates for activity_background; BackgroundActivity reads it as
 * ActivityBackgroundBinding.
 */
public class ActivityBackgroundBindingImpl extends ActivityBackgroundBinding {
    public ActivityBackgroundBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
