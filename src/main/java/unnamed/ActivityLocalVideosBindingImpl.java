package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the mapper creates for activity_local_videos; both pickers read it as
 * ActivityLocalVideosBinding.
 */
public class ActivityLocalVideosBindingImpl extends ActivityLocalVideosBinding {
    public ActivityLocalVideosBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
