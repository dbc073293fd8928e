/*
 * Replaces the microphone with a source that always reads samples of value 7. An AudioRecord set
 * up for 44100 Hz and one channel must pass them to its listener. Once stopped, it must refuse to
 * start again.
 */
package com.jeffmony.media.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AudioRecordTest {

    @Test
    public void handsMicrophonePcmToTheListenerUntilStopped() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // Fills the whole requested range and reports all of it read, so every read gives
                // a full buffer of 7s.
                Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, (short) 7);
                return sizeInShorts;
            }
        });
        // The latch lets the test wait up to five seconds for the first buffer, whichever thread
        // delivers it.
        CountDownLatch received = new CountDownLatch(1);
        short[] first = new short[1];
        AudioRecord record = new AudioRecord((audioData, size) -> {
            first[0] = audioData[0];
            received.countDown();
        });
        assertEquals(0, record.init(44100, 1));
        assertEquals(0, record.start());
        assertTrue(received.await(5, TimeUnit.SECONDS));
        record.stop();

        assertEquals(7, first[0]);
        // After stop, start returns -1 rather than starting a second capture.
        assertEquals(-1, record.start());
    }
}
