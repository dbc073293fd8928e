/*
 * Builds the volume sheet from its layout, hooks the parent's waveform view to this sheet, and
 * appends one slider whose position is the track's volume. A user move stores it in the parent's
 * audioItem and passes the item to the parent's activity through updateAudioEffect.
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
 * The selected music track's volume sheet, while the track plays: a slider from 0 to 200 (100 keeps
 * the track as recorded). Each move goes to the editor at once.
 */
public class AudioVolumeDialog extends AudioPreviewSheet {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.dialog_audio_volume, container, false);
        waveFormView = root.findViewById(R.id.waveFormView);
        waveFormView.setCallback(this);
        SeekBar volume = new SeekBar(inflater.getContext());
        volume.setMax(200);
        // A float volume is rounded to the nearest step; values above 200 are clamped by the
        // SeekBar, and a missing track shows 100.
        volume.setProgress(audioItem == null ? 100 : Math.round(audioItem.getVolume()));
        volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user moves write, and only while both the track and the activity are set.
                if (fromUser && audioItem != null && activity != null) {
                    // Progress is stored as is, so position 150 sets volume 150.
                    audioItem.setVolume(progress);
                    activity.updateAudioEffect(audioItem);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(volume);
        return root;
    }
}
