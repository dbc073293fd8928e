/*
 * Saves a small bitmap through ImageUtils to a bare file name and checks that a non-empty file
 * appears.
 */
package com.jeffmony.media.util;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    @Test
    public void savesUnderABareFileName() {
        // A bare name is relative to the working directory.
        File file = new File("saved-image.jpg");
        try {
            assertTrue(ImageUtils.saveImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), file.getPath()));
            assertTrue(file.length() > 0);
        } finally {
            // Removes the file from the working directory even when an assertion fails.
            file.delete();
        }
    }
}
