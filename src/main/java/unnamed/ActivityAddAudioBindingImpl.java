/*
 * Supplies the base binding's seventeen views in its exact parameter order, and a field count of
 * 0, so ActivityAddAudioBinding itself does no lookups.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import slowmotion.speedup.slowdown.fastmotion.R;

/**
 * The binding the mapper creates for activity_add_audio; AddAudioActivity reads it as
 * ActivityAddAudioBinding. Each view is found by its id in the inflated layout.
 */
public class ActivityAddAudioBindingImpl extends ActivityAddAudioBinding {
    public ActivityAddAudioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // findViewById is generic, so each result is cast to the parameter type at that argument.
        // A view of another class under that id throws ClassCastException, and an id missing from
        // root passes null.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.thumbnailImage), root.findViewById(R.id.controlsGroup),
                root.findViewById(R.id.audioPanel), root.findViewById(R.id.titleText),
                root.findViewById(R.id.subtitleText), root.findViewById(R.id.durationText),
                root.findViewById(R.id.timeText), root.findViewById(R.id.sizeText),
                root.findViewById(R.id.dividerView), root.findViewById(R.id.speedText),
                root.findViewById(R.id.labelText), root.findViewById(R.id.container),
                root.findViewById(R.id.adView), root.findViewById(R.id.closeButton),
                root.findViewById(R.id.previewSurface), root.findViewById(R.id.hintText),
                root.findViewById(R.id.toolbar));
    }
}
