/*
 * Shows a bottom sheet where the user previews the video on a timeline strip and sets the volume
 * of the first editor clip. The host must be an AddAudioActivity: onAttach casts the context and
 * keeps it until onDetach, and onCreateView reads the activity's volume, editor and thumbnail
 * retriever. Moving the seek bar updates a local volume, and when the drag ends that value goes
 * straight into clip 0 through the editor. Only the apply button hands the value back to the
 * activity. The host can push timeline lengths through updateDuration and can observe closing
 * through setDismissListener.
 */
package video.slow.motion.speed.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jeffmony.media.editor.ClipListener;
import com.jeffmony.media.editor.MediaClip;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.AnalyticsLogger;
import unnamed.ThumbFrame;
import unnamed.DialogVideoVolumeBinding;

import video.slow.motion.speed.ui.widget.timline.ThumbRetriever;

public class VideoVolumeDialog extends BottomSheetDialogFragment {
    protected AddAudioActivity activity;
    /**
     * Created on the thread that builds the fragment; onDestroyView removes every callback and
     * message queued on it.
     */
    protected Handler handler = new Handler();
    /**
     * Optional; onDismiss forwards to it after the fragment's own dismiss handling.
     */
    private DialogInterface.OnDismissListener dismissListener;
    private DialogVideoVolumeBinding binding;
    /**
     * Pending volume, seeded from the activity and then replaced by seek bar progress until apply
     * stores it.
     */
    private int volume;

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // When the sheet shows, its behavior is made not draggable. The cast
        // holds because BottomSheetDialogFragment builds a BottomSheetDialog in
        // super.onCreateDialog.
        dialog.setOnShowListener(dialogInterface -> ((BottomSheetDialog) dialogInterface)
                .getBehavior().setDraggable(false));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_video_volume, container, false);
        // The working volume starts from the activity's getVideoVolume() value. It only
        // goes back to the activity through the apply button.
        volume = activity.getVideoVolume();
        // Each seek on the strip moves the editor, marks the seek as done, then resumes playback,
        // in that order.
        binding.trimView.setOnSeekListener(position -> {
            activity.videoEditor.seek(position);
            activity.videoEditor.seekComplete();
            activity.videoEditor.play();
        });
        // The strip asks for frames it lacks, and each delivered frame triggers a redraw so the
        // strip can paint it.
        binding.trimView.setNotifyFetchFrameListener(frameTime -> activity.thumbRetriever.fetchThumb(frameTime, new ThumbRetriever.FetchCallback<ThumbFrame>() {
            @Override
            public void onSuccess(ThumbFrame frame) {
                binding.trimView.invalidate();
            }
        }));
        // The bar and its label both start from the activity's current value, so the sheet opens
        // in step with volume.
        binding.volumeSeekBar.setProgress(activity.getVideoVolume());
        binding.volumeText.setText("" + activity.getVideoVolume());
        binding.trimView.setThumbRetriever(activity.thumbRetriever);
        binding.trimView.setFrameWidth(activity.thumbRetriever.getThumbWidth());
        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic changes, such as the setProgress call above, are skipped so they
                // don't touch the label or volume.
                if (fromUser) {
                    binding.volumeText.setText("" + progress);
                    volume = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Read from the bar again so the final thumb position is used even if no fromUser
                // change came in.
                volume = seekBar.getProgress();
                // Clip 0 changes at once, so the new level is heard while the sheet is open,
                // whichever button follows; both ClipListener callbacks do nothing.
                MediaClip clip = activity.videoEditor.getClip(0);
                clip.setVolume(volume);
                activity.videoEditor.updateClip(0, clip, new ClipListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailed(int what) {

                    }
                });
                binding.volumeText.setText("" + volume);
            }
        });

        // Cancel closes without calling setVideoVolume, so the activity keeps its
        // previous value.
        binding.cancelButton.setOnClickListener(view -> dismiss());

        // Apply stores the pending volume on the activity, logs the event, then closes the sheet.
        binding.applyButton.setOnClickListener(view -> {
            activity.setVideoVolume(volume);
            AnalyticsLogger.logEvent("VideoVolume");
            dismiss();
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity once detached; code that
        // reaches activity after this sees null.
        activity = null;
    }

    /**
     * selectedDuration serves as both the selected span and the current time on the strip.
     */
    public void updateDuration(int selectedDuration, int duration) {
        // Returns without effect before the view is built or when isVisible() is false.
        if (binding == null || !isVisible()) {
            return;
        }
        binding.trimView.setDuration(duration, selectedDuration);
        binding.trimView.setCurrentTime(selectedDuration);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is used without a null check here, which relies on onCreateView having built the
        // view.
        binding.trimView.reset();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails fast with a message naming the context's class when the host is not an
            // AddAudioActivity, since every control in this sheet goes through activity.
            activity = (AddAudioActivity) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(context.getClass().getSimpleName() +
                    " must be an instance of " + AddAudioActivity.class.getSimpleName());
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        // The listener runs after the fragment's own dismiss handling, and only if one was set.
        super.onDismiss(dialogInterface);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
    }
}
