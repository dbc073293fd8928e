package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import slowmotion.speedup.slowdown.fastmotion.R;

import video.slow.motion.speed.ui.widget.AutoPollRecyclerView;

/**
 * Binding for activity_blilling (the paywall): the two auto-scrolling lists, the pointer at the
 * yearly plan and the close button. BillingActivity finds the price views by id itself.
 */
public class ActivityBlillingBinding extends ViewDataBinding {
    @NonNull
    public final AutoPollRecyclerView galleryList;

    @NonNull
    public final AutoPollRecyclerView descList;

    @NonNull
    public final View pointerView;

    @NonNull
    public final TextView closeView;

    public ActivityBlillingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        galleryList = root.findViewById(R.id.galleryList);
        descList = root.findViewById(R.id.descList);
        pointerView = root.findViewById(R.id.pointerView);
        closeView = root.findViewById(R.id.closeView);
    }
}
