package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the mapper creates for activity_video_trim; VideoTrimActivity reads it as
 * ActivityTrimBinding.
 */
public class ActivityVideoTrimBinding extends ActivityTrimBinding {
    public ActivityVideoTrimBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
