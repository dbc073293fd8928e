/*
 * Holds the settings screen's single looked-up view; versionText is set once from the inflated
 * root and is null if activity_setting lacks that id.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import slowmotion.speedup.slowdown.fastmotion.R;

/**
 * Binding for activity_setting: the version line.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView versionText;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        versionText = root.findViewById(R.id.versionText);
    }
}
