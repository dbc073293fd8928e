package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the mapper creates for activity_video_speed; VideoSpeedActivity reads it as
 * VideoSpeedBinding.
 */
public class ActivityVideoSpeedBinding extends VideoSpeedBinding {
    public ActivityVideoSpeedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
