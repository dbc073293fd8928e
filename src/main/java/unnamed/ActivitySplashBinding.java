/*
 * Holds the splash screen's one view from the animation library, found once by id in the inflated
 * root.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hanks.htextview.evaporate.EvaporateTextView;

import slowmotion.speedup.slowdown.fastmotion.R;

/**
 * Binding for activity_splash: the view the slogans are animated into.
 */
public class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final EvaporateTextView sloganView;

    /**
     * The 0 tells ViewDataBinding this binding tracks no observed variables.
     */
    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        sloganView = root.findViewById(R.id.sloganView);
    }
}
