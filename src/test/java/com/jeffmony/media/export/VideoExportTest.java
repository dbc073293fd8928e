/*
 * Exports a one-clip draft through the media SDK and checks what its listener hears, since the
 * copy runs on its own thread and its callbacks only reach the test when the main looper is run.
 * Each callback is appended to events, as a word or as the progress number, so both order and
 * count can be checked. One test runs the looper until completion and compares the output with the
 * source byte for byte. The other cancels once the copy is written and expects no callback at all.
 */
package com.jeffmony.media.export;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jeffmony.media.MediaSdk;
import com.jeffmony.media.editor.ClipListener;
import com.jeffmony.media.editor.IVideoEditor;
import com.jeffmony.media.editor.MediaClip;
import com.jeffmony.media.effect.InputType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VideoExportTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shared by both tests; JUnit makes a new test instance per test, so each starts with an empty
     * list.
     */
    private final List<String> events = new ArrayList<>();
    private final ExportListener listener = new ExportListener() {
        @Override
        public void onExportComplete() {
            events.add("complete");
        }

        @Override
        public void onExportFailed(int module, int errorCode, String msg) {
            events.add("failed");
        }

        @Override
        public void onExportProgress(float progress) {
            events.add(String.valueOf(progress));
        }
    };

    @Test
    public void exportWritesThePlayableClipAtThePathAndCompletesOnce() throws Exception {
        File source = source();
        File out = new File(tmp.getRoot(), "export/out");
        IVideoExport export = MediaSdk.createVideoExport();
        assertEquals(0, export.export(draftOf(source), InputType.BUFFER, new ExportInfo(out.getPath()), listener));
        waitFor(() -> events.contains("complete"));
        // Leaves time for any further callbacks to be posted, so a second completion would be
        // caught by the count below.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();

        // Progress 1.0 must be the event just before the last one, for example ["0.5", "1.0",
        // "complete"].
        assertEquals("1.0", events.get(events.size() - 2));
        assertEquals(1, events.stream().filter("complete"::equals).count());
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(out.toPath()));
    }

    @Test
    public void cancelSuppressesCompletion() throws Exception {
        File source = source();
        File out = new File(tmp.getRoot(), "out");
        IVideoExport export = MediaSdk.createVideoExport();
        export.export(draftOf(source), InputType.BUFFER, new ExportInfo(out.getPath()), listener);
        // The copy is done and its completion posted; the main looper has not run it yet.
        for (int i = 0; i < 500 && out.length() < source.length(); i++) {
            Thread.sleep(10);
        }
        export.cancel();
        // A second cancel must be harmless.
        export.cancel();
        shadowOf(Looper.getMainLooper()).idle();

        // Not even a progress value may be recorded once cancelled.
        assertEquals(new ArrayList<>(), events);
    }

    private File source() throws Exception {
        return new File(getClass().getResource("/media/clip.mp4").toURI());
    }

    /**
     * Builds a draft string from an editor holding the single clip, which is the form export
     * takes.
     */
    private static String draftOf(File source) {
        IVideoEditor editor = MediaSdk.createVideoEditor();
        editor.insertClip(new MediaClip(source.getPath()), new ClipListener());
        return editor.saveDraft();
    }

    /** Runs the main looper until the condition holds; the export works on its own thread. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up silently after about 5 seconds; the caller's assertions then report the
        // failure.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
