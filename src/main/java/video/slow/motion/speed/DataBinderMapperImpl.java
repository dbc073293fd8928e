/*
 * Maps layout resource ids to generated binding classes for the data-binding library. A static
 * table turns each of sixteen layout ids into an index from 1 to 16. The single-view getDataBinder
 * looks up that index, checks that the root view's tag is exactly the expected "layout/<name>_0"
 * string and builds the matching binding. The multi-view overload only checks that a tag is
 * present and never returns a binding. collectDependencies returns a list holding the library's
 * base adapters mapper.
 */
package video.slow.motion.speed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.ActivityAddAudioBindingImpl;
import unnamed.ActivityBackgroundBindingImpl;
import unnamed.ActivityBlillingBinding;
import unnamed.ActivityCurveSpeedBindingImpl;
import unnamed.ActivityLocalVideosBindingImpl;
import unnamed.ActivityMainBinding;
import unnamed.ActivityResultBinding;
import unnamed.ActivitySettingBinding;
import unnamed.ActivitySplashBinding;
import unnamed.ActivityVideoSpeedBindingImpl;
import unnamed.ActivityVideoTrimBindingImpl;
import unnamed.DialogAudioFadeBinding;
import unnamed.DialogAudioSpeedBinding;
import unnamed.DialogAudioTrimBinding;
import unnamed.DialogAudioVolumeBinding;
import unnamed.DialogVideoVolumeBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here;
     * that is why the indices start at 1.
     */
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(16);

    static {
        // Each index given here must match a case label in the switch of the single-view
        // getDataBinder, so adding a layout needs both a put and a case.
        layoutIdLookup.put(R.layout.activity_add_audio, 1);
        layoutIdLookup.put(R.layout.activity_background, 2);
        layoutIdLookup.put(R.layout.activity_blilling, 3);
        layoutIdLookup.put(R.layout.activity_curve_speed, 4);
        layoutIdLookup.put(R.layout.activity_local_videos, 5);
        layoutIdLookup.put(R.layout.activity_main, 6);
        layoutIdLookup.put(R.layout.activity_result, 7);
        layoutIdLookup.put(R.layout.activity_setting, 8);
        layoutIdLookup.put(R.layout.activity_splash, 9);
        layoutIdLookup.put(R.layout.activity_video_speed, 10);
        layoutIdLookup.put(R.layout.activity_video_trim, 11);
        layoutIdLookup.put(R.layout.dialog_audio_fade, 12);
        layoutIdLookup.put(R.layout.dialog_audio_speed, 13);
        layoutIdLookup.put(R.layout.dialog_audio_trim, 14);
        layoutIdLookup.put(R.layout.dialog_audio_volume, 15);
        layoutIdLookup.put(R.layout.dialog_video_volume, 16);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0 && layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }

        // Reached for a null or empty array, for an unknown layout id, and for a known layout
        // whose first view is tagged.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, the activity_main layout id gives 6, while an id not in the table gives 0
        // and skips straight to the final return.
        int result = layoutIdLookup.get(layoutId);
        if (result > 0) {
            Object tag = view.getTag();
            // The tag is checked before the switch, so an untagged root of any known layout fails
            // with RuntimeException rather than with the IllegalArgumentException thrown for a
            // wrong tag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (result) {
                case 1:
                    // The tag must be equal to the whole string; for example
                    // "layout/activity_add_audio_1" is rejected and the exception message includes
                    // the received tag.
                    if ("layout/activity_add_audio_0".equals(tag)) {
                        return new ActivityAddAudioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_audio is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_background_0".equals(tag)) {
                        return new ActivityBackgroundBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_background is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_blilling_0".equals(tag)) {
                        return new ActivityBlillingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_blilling is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_curve_speed_0".equals(tag)) {
                        return new ActivityCurveSpeedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_curve_speed is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_local_videos_0".equals(tag)) {
                        return new ActivityLocalVideosBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_local_videos is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_result_0".equals(tag)) {
                        return new ActivityResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case 10:
                    if ("layout/activity_video_speed_0".equals(tag)) {
                        return new ActivityVideoSpeedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_speed is invalid. Received: " + tag);
                case 11:
                    if ("layout/activity_video_trim_0".equals(tag)) {
                        return new ActivityVideoTrimBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_trim is invalid. Received: " + tag);
                case 12:
                    if ("layout/dialog_audio_fade_0".equals(tag)) {
                        return new DialogAudioFadeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_audio_fade is invalid. Received: " + tag);
                case 13:
                    if ("layout/dialog_audio_speed_0".equals(tag)) {
                        return new DialogAudioSpeedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_audio_speed is invalid. Received: " + tag);
                case 14:
                    if ("layout/dialog_audio_trim_0".equals(tag)) {
                        return new DialogAudioTrimBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_audio_trim is invalid. Received: " + tag);
                case 15:
                    if ("layout/dialog_audio_volume_0".equals(tag)) {
                        return new DialogAudioVolumeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_audio_volume is invalid. Received: " + tag);
                case 16:
                    if ("layout/dialog_video_volume_0".equals(tag)) {
                        return new DialogVideoVolumeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_video_volume is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids missing from the table, because each index from 1 to 16 has
        // a case that either returns or throws.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is needed because this class has the same simple name,
        // DataBinderMapperImpl. The list is sized for its single entry.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
