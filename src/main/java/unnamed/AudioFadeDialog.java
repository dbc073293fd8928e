/*
 * Builds the fade sheet by inflating its layout, wiring the parent's waveform view to this sheet,
 * and appending two sliders that write straight into the parent's audioItem. Each user move stores
 * the new millisecond value and sends the whole item to the parent's activity through
 * applyAudioEffect.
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
 * The selected music track's fade sheet, while the track plays: a fade-in slider, then a fade-out
 * slider, each 0 to 5000 ms in steps of 100 ms.
 */
public class AudioFadeDialog extends AudioPreviewSheet {
    private static final int STEP_MS = 100;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The parent's returned view is not used; this sheet returns its own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.dialog_audio_fade, container, false);
        waveFormView = root.findViewById(R.id.waveFormView);
        waveFormView.setCallback(this);
        root.addView(slider(inflater, audioItem == null ? 0 : audioItem.getFadeIn(), true));
        root.addView(slider(inflater, audioItem == null ? 0 : audioItem.getFadeOut(), false));
        return root;
    }

    private SeekBar slider(LayoutInflater inflater, int valueMs, boolean fadeIn) {
        SeekBar slider = new SeekBar(inflater.getContext());
        // 5000 / 100 gives 50 steps, so the slider covers 0 to 5000 ms.
        slider.setMax(5000 / STEP_MS);
        // Integer division: a stored 1250 ms shows as step 12, and is rewritten as 1200 only once
        // the user moves that slider.
        slider.setProgress(valueMs / STEP_MS);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The listener is attached after setProgress, and fromUser skips later
                // programmatic moves, so only user moves write; with no track or activity nothing
                // is stored.
                if (fromUser && audioItem != null && activity != null) {
                    if (fadeIn) {
                        audioItem.setFadeIn(progress * STEP_MS);
                    } else {
                        audioItem.setFadeOut(progress * STEP_MS);
                    }
                    activity.applyAudioEffect(audioItem);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return slider;
    }
}
