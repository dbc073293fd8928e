/*
 * Checks the small helpers beneath the editors and pickers: working folders, copying a Uri to a
 * file, reading binary thumbnail headers, trim handle fractions, the speed section's JSON and
 * carrying a picked media item through a Parcel. Each test builds its own input on the Robolectric
 * application, with no shared state between them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonObject;

import slowmotion.speedup.slowdown.fastmotion.R;

import video.slow.motion.speed.ui.widget.timline.speed.SpeedItem;

/**
 * The file, thumbnail and hand-off helpers the editors and pickers rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaFileHelpersTest {

    @Test
    public void workingDirsExistAndTakeAFileNameAppended() {
        Context context = RuntimeEnvironment.getApplication();
        // Each folder path must end in a separator so a file name can be appended directly.
        for (String dir : new String[]{FileUtils.getDraftDir(context), FileUtils.getThumbnailDir(context),
                FileUtils.getExportDir(context), FileUtils.getCacheDirPath(context)}) {
            assertTrue(dir, dir.endsWith(File.separator));
            assertTrue(dir, new File(dir).isDirectory());
        }
    }

    @Test
    public void copiesAUriAndReportsAMissingOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = new File(context.getCacheDir(), "source.mp4");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        // The cache path already ends in a separator, so "copy" becomes a file inside it.
        String target = FileUtils.getCacheDirPath(context) + "copy";

        assertTrue(FileUtils.copyUriToFile(context, Uri.fromFile(source), target));
        assertTrue(Arrays.equals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(target).toPath())));
        // A missing source returns false and must not leave a partial target behind.
        assertFalse(FileUtils.copyUriToFile(context, Uri.fromFile(new File(context.getCacheDir(), "none")), target + "2"));
        assertFalse(new File(target + "2").exists());
    }

    @Test
    public void thumbnailHeaderReadsAsWrittenAndFramesAreFoundAtOrBefore() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // DataOutputStream writes big-endian, so readInt must read the four bytes in that order.
        new DataOutputStream(bytes).writeInt(1920);
        assertEquals(1920, BinaryUtils.readInt(bytes.toByteArray()));

        List<Integer> times = Arrays.asList(0, 1000, 2000);
        // findIndex gives the last time at or before the target: 1500 falls in 1000's slot (1), an
        // exact 2000 gives 2, and -1 precedes all, giving -1.
        assertEquals(1, BinaryUtils.findIndex(times, 1500));
        assertEquals(2, BinaryUtils.findIndex(times, 2000));
        assertEquals(-1, BinaryUtils.findIndex(times, -1));
    }

    @Test
    public void trimHandlesAtTheTrackEndsSelectTheWholeClip() {
        // create returns the start and the end handle, in that order.
        List<RangeThumb> thumbs = RangeThumb.create(RuntimeEnvironment.getApplication().getResources(), 100,
                R.drawable.ic_drag, R.drawable.ic_drag);
        RangeThumb start = thumbs.get(0);
        RangeThumb end = thumbs.get(1);
        // As TrimView lays them out: a 24 px padding each side of a 1000 px view.
        start.setPos(24);
        // 952 is the track length: 1000 minus 24 px of padding on each side.
        start.setMaxPos(952);
        // The end handle's right edge sits at the right padding, so it reads 1.
        end.setPos(1000 - end.getWidth() - 24);
        end.setMaxPos(952);
        assertEquals(0f, start.getFraction(), 0.001f);
        assertEquals(1f, end.getFraction(), 0.001f);
        // 476 is half of 952, so the start handle moved that far reads 0.5.
        start.setPos(24 + 476);
        assertEquals(0.5f, start.getFraction(), 0.001f);
    }

    @Test
    public void speedSectionConfigHoldsOnlyItsExposedFields() {
        // The effect JSON must have exactly four keys, with speed and end time as given.
        JsonObject json = com.google.gson.JsonParser.parseString(new SpeedItem(1000, 3000, 2f).getEffect()).getAsJsonObject();
        assertEquals(4, json.size());
        assertEquals(2f, json.get("speed").getAsFloat(), 0f);
        assertEquals(3000, json.get("endTime").getAsInt());
    }

    @Test
    public void pickedMediaSurvivesTheResultIntent() {
        MediaItem item = new MediaItem("/sdcard/a.mp3", "content://media/external/audio/media/7", "a.mp3", "a",
                "audio/mpeg", 2048L, 125000L);
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0);
        MediaItem back = MediaItem.CREATOR.createFromParcel(parcel);
        assertEquals(item.getUri(), back.getUri());
        assertEquals(125000L, back.getDuration());
        // The picked file's format is shown in upper case as "MP3".
        assertEquals("MP3", TextFormatter.format(back.getFormat()));
    }
}
