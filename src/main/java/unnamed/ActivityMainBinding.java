/*
 * Gathers the home screen's views into final fields; the class is concrete with a public
 * constructor, so it is built directly rather than through a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import slowmotion.speedup.slowdown.fastmotion.R;

/**
 * Binding for activity_main (home): the five feature buttons, the pro and settings buttons, the
 * recent works list and the view shown while that list is empty.
 */
public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Each button is typed TextView; a layout view of an unrelated class under these ids makes the
     * constructor throw ClassCastException on assignment.
     */
    @NonNull
    public final TextView normalSpeedButton;

    @NonNull
    public final TextView curveSpeedButton;

    @NonNull
    public final TextView trimButton;

    @NonNull
    public final TextView audioEditorButton;

    @NonNull
    public final TextView backgroundButton;

    @NonNull
    public final TextView proButton;

    @NonNull
    public final TextView settingButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyView;

    /**
     * The root must already hold the inflated activity_main tree, since all nine lookups run here
     * once; an id missing from it leaves its field null despite NonNull, and the 0 means no
     * observed variables.
     */
    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        normalSpeedButton = root.findViewById(R.id.normalSpeedButton);
        curveSpeedButton = root.findViewById(R.id.curveSpeedButton);
        trimButton = root.findViewById(R.id.trimButton);
        audioEditorButton = root.findViewById(R.id.audioEditorButton);
        backgroundButton = root.findViewById(R.id.backgroundButton);
        proButton = root.findViewById(R.id.proButton);
        settingButton = root.findViewById(R.id.settingButton);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyView);
    }
}
