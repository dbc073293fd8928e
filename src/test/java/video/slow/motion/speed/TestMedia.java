package video.slow.motion.speed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

/**
 * Test media as a phone holds it: media/clip.mp4 (64x48, 1500 ms) in the device's DCIM folder.
 */
public final class TestMedia {
    public static final int CLIP_MS = 1500;
    public static final int CLIP_W = 64;
    public static final int CLIP_H = 48;

    private TestMedia() {
    }

    public static String clip() throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "clip.mp4");
        file.getParentFile().mkdirs();
        try (InputStream in = TestMedia.class.getResourceAsStream("/media/clip.mp4")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file.getPath();
    }

    /** Runs the main looper until the condition holds; the engine stand-in works on its own threads. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
