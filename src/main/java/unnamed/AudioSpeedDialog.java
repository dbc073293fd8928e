/*
 * Builds the speed sheet from its layout, hooks the parent's waveform view to this sheet, and
 * appends one slider mapped to speeds. A user move stores the rounded speed in the parent's
 * audioItem and hands the item to the parent's activity through onAudioItemSelected.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import slowmotion.speedup.slowdown.fastmotion.R;

/**
 * The selected music track's speed sheet, while the track plays: 0.5x to 2.0x in steps of 0.1.
 * A change alters the track's length on the timeline, so the panel redraws it as the editor takes
 * it.
 */
public class AudioSpeedDialog extends AudioPreviewSheet {
    private static final float MIN_SPEED = 0.5f;
    private static final float STEP = 0.1f;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.dialog_audio_speed, container, false);
        waveFormView = root.findViewById(R.id.waveFormView);
        waveFormView.setCallback(this);
        SeekBar speed = new SeekBar(inflater.getContext());
        // 15 steps of 0.1 above 0.5 end at 2.0, giving 16 positions.
        speed.setMax(15);
        // Speed 1.0 maps to (1.0 - 0.5) / 0.1 = 5; with no track the slider starts at 1x, and a
        // speed outside the range is clamped by the SeekBar.
        speed.setProgress(Math.round(((audioItem == null ? 1f : audioItem.getSpeed()) - MIN_SPEED) / STEP));
        speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && audioItem != null && activity != null) {
                    // Float sums like 0.5 + 7 * 0.1 need not equal 1.2 exactly; scaling by 10,
                    // rounding and dividing snaps them to one decimal.
                    audioItem.setSpeed(Math.round((MIN_SPEED + progress * STEP) * 10) / 10f);
                    activity.onAudioItemSelected(audioItem);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(speed);
        return root;
    }
}
