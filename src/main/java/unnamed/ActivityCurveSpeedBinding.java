package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the mapper creates for activity_curve_speed; CurveSpeedActivity reads it as
 * CurveSpeedBinding.
 */
public class ActivityCurveSpeedBinding extends CurveSpeedBinding {
    public ActivityCurveSpeedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
