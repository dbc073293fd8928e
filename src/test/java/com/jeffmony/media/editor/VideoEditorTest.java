/*
 * Tests the editor that MediaSdk creates, under Robolectric, using a bundled clip. It covers
 * preview playback with its size, state, position and thumbnail callbacks. It also covers insert,
 * trim, swap and remove on the clip list, the durations that follow, and frame capture. The first
 * and last tests run the main looper by hand so the queued callbacks arrive.
 */
package com.jeffmony.media.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.jeffmony.media.MediaSdk;
import com.jeffmony.media.VideoRenderListener;
import com.jeffmony.media.view.PreviewSurfaceView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoEditorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** media/clip.mp4: 64x48, 1500 ms. */
    @Test
    public void insertedClipPreviewsWithItsDurationPositionsAndThumbnails() throws Exception {
        String path = new File(getClass().getResource("/media/clip.mp4").toURI()).getPath();
        IVideoEditor editor = MediaSdk.createVideoEditor();
        List<int[]> positions = new ArrayList<>();
        List<PlayerState> states = new ArrayList<>();
        List<Integer> thumbnailTimes = new ArrayList<>();
        int[] size = new int[2];
        editor.setVideoRenderListener(new VideoRenderListener() {
            @Override
            public void onCreateEGLWindow() {
                // Preparing waits for the EGL window, which the surfaceCreated call further down
                // brings about.
                editor.prepare();
            }
        });
        editor.setVideoEditorListener(new VideoEditorListener() {
            @Override
            public void onPosition(int position, int duration) {
                positions.add(new int[]{position, duration});
            }

            @Override
            public void onPlayerStateChanged(PlayerState state) {
                states.add(state);
            }
        });
        PreviewSurfaceView view = new PreviewSurfaceView(RuntimeEnvironment.getApplication());
        editor.setSurfaceView(view);
        // Thumbnails are written into the temporary folder under their time in ms, which the read
        // of file "500" below relies on.
        editor.setThumbnailDirectory(tmp.getRoot().getPath());
        MediaClip clip = new MediaClip(path);
        // Over 1500 ms, a 500 ms interval gives thumbnails at 0, 500 and 1000, with none at the
        // end. onComplete then appends the -1 marker, so the expected list is 0, 500, 1000, -1.
        clip.setThumbnailInterval(500);
        clip.setThumbnailListener(new IVideoThumbnailListener() {
            @Override
            public void onThumbnail(String clipPath, String imagePath, int time, int width, int height) {
                thumbnailTimes.add(time);
            }

            @Override
            public void onError(int errorCode) {
            }

            @Override
            public void onComplete() {
                thumbnailTimes.add(-1);
            }
        });
        editor.insertClip(clip, new ClipListener() {
            @Override
            public void onSize(int width, int height) {
                size[0] = width;
                size[1] = height;
            }
        });
        // The surface callback is invoked by hand, since nothing creates a real surface under
        // Robolectric.
        view.surfaceCreated(view.getHolder());
        editor.play();
        // Two seconds of looper time covers the 1500 ms clip, so playback can reach COMPLETED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(Arrays.asList(64, 48), Arrays.asList(size[0], size[1]));
        assertEquals(Arrays.asList(PlayerState.FIRST_FRAME, PlayerState.PLAYED, PlayerState.COMPLETED), states);
        assertTrue(positions.size() > 3);
        // Every position report carries the full 1500 ms duration, and positions never move
        // backwards, running from 0 up to 1500.
        for (int i = 0; i < positions.size(); i++) {
            assertEquals(1500, positions.get(i)[1]);
            assertTrue(i == 0 || positions.get(i)[0] >= positions.get(i - 1)[0]);
        }
        assertEquals(0, positions.get(0)[0]);
        assertEquals(1500, positions.get(positions.size() - 1)[0]);
        assertEquals(Arrays.asList(0, 500, 1000, -1), thumbnailTimes);
        // The thumbnail file begins with its width and height as two big-endian ints, read by
        // DataInputStream as 64 and 48.
        try (DataInputStream in = new DataInputStream(new FileInputStream(new File(tmp.getRoot(), "500")))) {
            assertEquals(Arrays.asList(64, 48), Arrays.asList(in.readInt(), in.readInt()));
        }
    }

    /** The timeline is the clips' spans one after another; each change of the list keeps it so. */
    @Test
    public void theClipListChangesThroughTheEditorsCalls() throws Exception {
        String path = new File(getClass().getResource("/media/clip.mp4").toURI()).getPath();
        IVideoEditor editor = MediaSdk.createVideoEditor();
        MediaClip first = new MediaClip(path);
        MediaClip second = new MediaClip(path);
        ClipListener listener = new ClipListener();
        editor.insertClip(first, listener);
        editor.insertClip(second, listener);
        assertEquals(2, editor.getClipCount());
        // Two copies of the 1500 ms clip play one after the other, 3000 ms in all.
        assertEquals(3000, editor.getVideoDuration());

        // Trims the clip at index 1 to 500–1000 ms, a 500 ms span. The swap moves it to index 0,
        // so the list becomes second then first and lasts 500 + 1500 = 2000 ms.
        editor.updateClipTime(1, 500, 1000, listener);
        editor.swap(0, 1, listener);
        assertEquals(Arrays.asList(second, first), editor.getClips());
        assertEquals(2000, editor.getVideoDuration());
        // Index 1 is now the untrimmed first clip, so removing it leaves only the 500 ms clip.
        editor.removeClip(1, false, listener);
        assertEquals(1, editor.getClipCount());
        assertEquals(500, editor.getVideoDuration());
    }

    @Test
    public void captureChecksItsArgumentsAndHandsTheFrameOverOnTheMainThread() {
        IVideoEditor editor = MediaSdk.createVideoEditor();
        Bitmap[] frame = new Bitmap[1];
        VideoCaptureListener listener = new VideoCaptureListener() {
            @Override
            public void onComplete(Bitmap bitmap) {
                frame[0] = bitmap;
            }

            @Override
            public void onFailed(int width, int height, String msg) {
            }
        };
        // Each bad argument has its own code: a zero width gives -2 and a null listener gives -3,
        // and nothing is queued for either.
        assertEquals(-2, editor.capture(0, 24, listener));
        assertEquals(-3, editor.capture(32, 24, null));
        assertEquals(0, editor.capture(32, 24, listener));
        // capture returns 0 at once, but the frame is handed over only when the main looper runs.
        assertNull(frame[0]);
        shadowOf(Looper.getMainLooper()).idle();

        // The delivered bitmap has the requested 32x24 size.
        assertEquals(Arrays.asList(32, 24), Arrays.asList(frame[0].getWidth(), frame[0].getHeight()));
        editor.destroy();
        // Once the editor is destroyed, capture returns -1.
        assertEquals(-1, editor.capture(32, 24, listener));
    }
}
