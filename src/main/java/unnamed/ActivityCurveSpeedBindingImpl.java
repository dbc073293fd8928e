package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the mapper creates for activity_curve_speed; CurveSpeedActivity reads it as
 * ActivityCurveSpeedBinding.
 */
public class ActivityCurveSpeedBindingImpl extends ActivityCurveSpeedBinding {
    public ActivityCurveSpeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
