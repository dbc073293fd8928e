/*
 * Runs an audio info pass over a bundled tone and checks how its three callbacks are delivered.
 * Nothing may arrive before the main looper runs. Once it runs, the events must end with progress
 * 100, then the peak, then the peak list. The reported peak must also equal the largest value in
 * that list.
 */
package com.jeffmony.media.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jeffmony.media.MediaSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioInfoTest {

    @Test
    public void reportsProgressThenPeakThenPeaksOnTheMainThread() throws Exception {
        List<String> events = new ArrayList<>();
        List<Integer> peaks = new ArrayList<>();
        // A one-element array lets the anonymous listener store the peak, since it can't assign a
        // local int.
        int[] max = new int[1];
        IAudioInfo audioInfo = MediaSdk.createAudioInfo();
        audioInfo.setPath(new File(getClass().getResource("/media/tone.m4a").toURI()).getPath());
        audioInfo.startProcess(new AudioInfoListener() {
            @Override
            public void onProgress(int progress) {
                events.add("progress " + progress);
            }

            @Override
            public void onPeekResult(int peek) {
                events.add("peak");
                max[0] = peek;
            }

            @Override
            public void onResult(List<Integer> peekList) {
                events.add("result");
                peaks.addAll(peekList);
            }
        });
        // Delivery goes through the main looper, which the test runs only at idle(), so no event
        // may arrive synchronously from startProcess.
        assertEquals(0, events.size());
        shadowOf(Looper.getMainLooper()).idle();

        // Only the last three events are compared, so any number of earlier progress reports may
        // come before them.
        assertEquals(Arrays.asList("progress 100", "peak", "result"), events.subList(events.size() - 3, events.size()));
        assertEquals((int) Collections.max(peaks), max[0]);
    }
}
