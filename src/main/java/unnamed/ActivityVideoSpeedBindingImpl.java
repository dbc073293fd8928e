package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the mapper creates for activity_video_speed; VideoSpeedActivity reads it as
 * ActivityVideoSpeedBinding.
 */
public class ActivityVideoSpeedBindingImpl extends ActivityVideoSpeedBinding {
    public ActivityVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
