/*
 * Opens the bundled clip with a video extractor and checks the metadata it reports and a frame it
 * decodes. The frame comes back through a listener run on the main looper, so the test idles the
 * looper before reading it.
 */
package com.jeffmony.media.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.jeffmony.media.MediaSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoExtractTest {

    @Test
    public void reportsDurationAndSizeOfTheFile() throws Exception {
        IVideoExtract extract = MediaSdk.createVideoExtract();
        // A missing file returns -2 instead of throwing.
        assertEquals(-2, extract.setPath("/no/such/file.mp4"));
        assertEquals(0, extract.setPath(new File(getClass().getResource("/media/clip.mp4").toURI()).getPath()));

        // The bundled clip is 1500 ms long and 64x48.
        assertEquals(1500, extract.getDuration());
        assertEquals(64, extract.getWidth());
        assertEquals(48, extract.getHeight());
        extract.destroy();
        // Once destroyed, the extractor reports -1 for the duration.
        assertEquals(-1, extract.getDuration());
    }

    @Test
    public void extractFrameHandsAFrameOfTheVideoSizeToTheListener() throws Exception {
        IVideoExtract extract = MediaSdk.createVideoExtract();
        extract.setPath(new File(getClass().getResource("/media/clip.mp4").toURI()).getPath());
        Bitmap[] frame = new Bitmap[1];
        // The call returns 0 at once; the bitmap reaches onSuccess later.
        assertEquals(0, extract.extractFrame(500, new IVideoExtractorListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                frame[0] = bitmap;
            }

            @Override
            public void onFailed(int errorCode) {
            }
        }));
        // Runs the posted callback so frame[0] is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(64, frame[0].getWidth());
        assertEquals(48, frame[0].getHeight());
    }
}
