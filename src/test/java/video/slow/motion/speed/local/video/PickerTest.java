/*
 * Runs the video pickers on real files copied into DCIM and listed in TestMedia's MediaStore. A
 * picker is either opened from a home button, so it gets the intent that button built, or built
 * directly. grid() waits until the first page is bound. Tapping a clip reads the file's metadata
 * and starts the matching editor, or shows a toast when no duration can be read. Scrolling to the
 * end requests the next page, and choosing an album from albumWindow reloads the grid for that
 * bucket.
 */
package video.slow.motion.speed.local.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.StringTable;

import video.slow.motion.speed.AppStart;
import video.slow.motion.speed.TestMedia;
import video.slow.motion.speed.ui.CurveSpeedActivity;
import video.slow.motion.speed.ui.VideoTrimActivity;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestMedia.freshDevice();
    }

    private static RecyclerView grid(Activity picker) throws InterruptedException {
        // Waits for bound child views rather than only an item count, so getChildAt(0) has a view
        // to click.
        RecyclerView grid = picker.findViewById(R.id.recyclerView);
        assertTrue(TestMedia.waitFor(() -> grid.getChildCount() > 0));
        return grid;
    }

    /** The app started, then the picker that the home button starts. */
    private Activity pickerFromHome(int button) throws Exception {
        Activity home = AppStart.launch(null);
        // Drops anything home started on its own, so the next started activity is the picker the
        // button opens.
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(button).performClick();
        // Building the picker from the intent home produced keeps whatever extras the button set.
        return Robolectric.buildActivity(LocalVideosActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Home's curve button, the clip in the grid, a tap: the curve editor gets path, 0..duration, width and height. */
    @Test
    public void theCurveRouteOpensTheCurveEditorWithTheClip() throws Exception {
        String clip = TestMedia.clip();
        TestMedia.insertVideo(clip, "DCIM");
        Activity picker = pickerFromHome(R.id.curveSpeedButton);
        RecyclerView grid = grid(picker);
        // The grid shows three columns, and its title starts on the All album.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(app.getString(R.string.all), ((TextView) picker.findViewById(R.id.titleText)).getText().toString());

        // The tap reads the clip and starts CurveSpeedActivity with the path, a start of 0, the
        // 1500 ms end and the 64 x 48 size, under the keys StringTable.resolveString returns.
        grid.getChildAt(0).performClick();
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(CurveSpeedActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(clip, editor.getStringExtra(StringTable.resolveString(-17919198873971L)));
        assertEquals(0, editor.getIntExtra(StringTable.resolveString(-17940673710451L), -1));
        assertEquals(TestMedia.CLIP_MS, editor.getIntExtra(StringTable.resolveString(-17983623383411L), -1));
        assertEquals(TestMedia.CLIP_W, editor.getIntExtra(StringTable.resolveString(-18017983121779L), -1));
        assertEquals(TestMedia.CLIP_H, editor.getIntExtra(StringTable.resolveString(-18043752925555L), -1));
        // The picker finishes once the editor has started.
        assertTrue(picker.isFinishing());
    }

    /** A file the engine reads no duration from: the toast, and the picker stays. */
    @Test
    public void aClipWithoutDurationShowsTheToastAndStays() throws Exception {
        File broken = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "broken.mp4");
        broken.getParentFile().mkdirs();
        // Three bytes are not a playable video, so no duration can be read from the file.
        Files.write(broken.toPath(), new byte[]{1, 2, 3});
        TestMedia.insertVideo(broken.getPath(), "DCIM");
        // Built directly with extra "ROUTE" 1, without going through home.
        Activity picker = Robolectric.buildActivity(LocalVideosActivity.class, new Intent().putExtra("ROUTE", 1)).setup().get();
        grid(picker).getChildAt(0).performClick();
        assertEquals(app.getString(R.string.toast_no_support_video), ShadowToast.getTextOfLatestToast());
        // After the toast nothing is started and the picker stays open.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(picker.isFinishing());
    }

    /** Home's Speed button with 45 videos: scrolling to the end inserts the last 15 after the first 30. */
    @Test
    public void scrollingToTheEndShowsEveryVideo() throws Exception {
        String clip = TestMedia.clip();
        // The same file is inserted 45 times, and each insert gets its own row id.
        for (int i = 0; i < 45; i++) {
            TestMedia.insertVideo(clip, "DCIM");
        }
        Activity picker = pickerFromHome(R.id.normalSpeedButton);
        RecyclerView grid = grid(picker);
        // The first page holds 30 items. The observer is registered only after that, so only later
        // insertions are recorded.
        assertTrue(TestMedia.waitFor(() -> grid.getAdapter().getItemCount() >= 30));
        List<Integer> inserted = TestMedia.insertions(grid);
        // Scrolling to the last loaded position, 29, loads the next page. The remaining 45 − 30 =
        // 15 items arrive as one insertion starting at 30.
        grid.scrollToPosition(29);
        assertTrue(TestMedia.waitFor(() -> grid.getAdapter().getItemCount() == 45));
        assertEquals(Arrays.asList(30, 15), inserted);
    }

    /** The second picker, which nothing starts, lists the videos through the same loader; a tap opens trim with the clip's size. */
    @Test
    public void theSecondPickerOpensTrimWithTheClipsSize() throws Exception {
        TestMedia.insertVideo(TestMedia.clip(), "DCIM");
        // The fully qualified name selects the LocalVideosActivity in the ui package, not the one
        // in this package.
        Activity picker = Robolectric.buildActivity(video.slow.motion.speed.ui.LocalVideosActivity.class).setup().get();
        RecyclerView grid = grid(picker);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        Intent trim = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoTrimActivity.class.getName(), trim.getComponent().getClassName());
        assertEquals(TestMedia.CLIP_W, trim.getIntExtra(StringTable.resolveString(-31864957684083L), -1));
        assertEquals(TestMedia.CLIP_H, trim.getIntExtra(StringTable.resolveString(-31890727487859L), -1));
    }

    /** The album list puts "All" first; choosing a folder shows only its videos. */
    @Test
    public void choosingAnAlbumShowsOnlyItsVideos() throws Exception {
        TestMedia.insertVideo(TestMedia.clip(), "DCIM");
        // The second clip is copied into the app's external files folder and filed under "Other".
        // Its bucket id is "Other".hashCode(), so it forms its own album.
        TestMedia.insertVideo(TestMedia.copy("/media/clip.mp4", new File(app.getExternalFilesDir(null), "other.mp4")), "Other");
        LocalVideosActivity picker = Robolectric.buildActivity(LocalVideosActivity.class).setup().get();
        RecyclerView grid = grid(picker);
        assertTrue(TestMedia.waitFor(() -> grid.getAdapter().getItemCount() == 2));
        // albumWindow is private; reflection reads the album list the picker built.
        java.lang.reflect.Field field = LocalVideosActivity.class.getDeclaredField("albumWindow");
        field.setAccessible(true);
        video.slow.motion.speed.local.AlbumWindow albums = (video.slow.motion.speed.local.AlbumWindow) field.get(picker);
        assertEquals(app.getString(R.string.all), albums.getItem(0).getName());
        // Where DCIM and Other fall after All depends on their files' modification times, so Other
        // is looked up at either position.
        unnamed.AlbumInfo other = albums.getItem(1).getName().equals("Other") ? albums.getItem(1) : albums.getItem(2);
        // Selecting Other's bucket reloads the grid with its one video and sets the title to the
        // folder name.
        picker.onItemClick(1, other.getBucketId(), other.getName(), null);
        assertTrue(TestMedia.waitFor(() -> grid.getAdapter().getItemCount() == 1));
        assertEquals("Other", ((TextView) picker.findViewById(R.id.titleText)).getText().toString());
    }
}
