package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the mapper creates for activity_video_trim; VideoTrimActivity reads it as
 * ActivityVideoTrimBinding.
 */
public class ActivityVideoTrimBindingImpl extends ActivityVideoTrimBinding {
    public ActivityVideoTrimBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
