/*
 * Exercises VideosPageLoader against the TestMedia "files" table, which setUp fills with five rows
 * of known ids, folders, types and modification times. The loader answers through an
 * OnQueryResultListener. into() stores each answer in an AtomicReference, and await() sleeps and
 * idles the main looper until the answer appears. Every expected value follows from that fixture:
 * four videos, three of them in Camera (bucket 10), one in SlowMotion, and one audio row that only
 * the audio media type sees.
 */
package video.slow.motion.speed.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore.Files.FileColumns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AlbumInfo;
import unnamed.MediaItem;

import video.slow.motion.speed.TestMedia;

/**
 * The loader against a MediaStore "files" table the test fills: albums, pages, the folder query.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideosPageLoaderTest {
    /**
     * The platform's MediaStore constants, so the rows use the same type values the loader filters
     * on.
     */
    private static final int VIDEO = FileColumns.MEDIA_TYPE_VIDEO;
    private static final int AUDIO = FileColumns.MEDIA_TYPE_AUDIO;

    private VideosPageLoader loader;

    @Before
    public void setUp() throws Exception {
        // freshDevice clears the loader singleton, so getInstance below builds a new loader over
        // this test's fresh table.
        TestMedia.freshDevice();
        // Newest first: Camera's 5 and 3, SlowMotion's 4, Camera's 1; one audio file in Music.
        insert(1, "Camera", 10, VIDEO, 100);
        // Order comes from date_modified: 600 (id 5), 400 (id 4), 300 (id 3), 100 (id 1). The
        // audio row at 500 sits between them but is filtered out for video.
        insert(2, "Music", 20, AUDIO, 500);
        insert(3, "Camera", 10, VIDEO, 300);
        insert(4, "SlowMotion", 30, VIDEO, 400);
        insert(5, "Camera", 10, VIDEO, 600);
        loader = VideosPageLoader.getInstance(RuntimeEnvironment.getApplication());
        // The media type is set before any query. The audio test switches the same instance to
        // AUDIO later.
        loader.setMediaType(VIDEO);
    }

    /**
     * Writes the columns directly with an explicit _id, so file names are predictable (id 5 is
     * "5.mp4"). Size and duration scale with the id, so id 5 gets 5000 bytes and 500 ms.
     */
    private static void insert(long id, String folder, long bucketId, int type, long modified) {
        ContentValues v = new ContentValues();
        v.put("_id", id);
        v.put("_data", "/sdcard/" + folder + "/" + id + ".mp4");
        v.put("_display_name", id + ".mp4");
        v.put("_size", id * 1000);
        v.put("duration", id * 100);
        v.put("bucket_id", bucketId);
        v.put("bucket_display_name", folder);
        v.put("date_modified", modified);
        v.put("media_type", type);
        TestMedia.MediaStore.db.insert("files", null, v);
    }

    /** What a listener received: the data, the page and hasMore. */
    private static class Result<T> {
        /**
         * Stays unset until the listener runs; await polls the reference for exactly that.
         */
        List<T> data;
        int page;
        boolean hasMore;
    }

    /**
     * Up to 500 rounds of a 10 ms sleep plus a main-looper idle, about five seconds. With no
     * answer it returns null, and the caller's dereference then fails the test.
     */
    private static <T> Result<T> await(AtomicReference<Result<T>> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ref.get();
    }

    private static <T> VideosPageLoader.OnQueryResultListener<T> into(AtomicReference<Result<T>> ref) {
        // Builds a new Result for each answer and publishes it through the AtomicReference, which
        // makes the write visible to the polling test thread.
        return (data, page, hasMore) -> {
            Result<T> r = new Result<>();
            r.data = data;
            r.page = page;
            r.hasMore = hasMore;
            ref.set(r);
        };
    }

    private static List<String> names(List<MediaItem> items) {
        List<String> names = new ArrayList<>();
        for (MediaItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void albumsPutAllFirstThenFoldersByNewestItemAndCountOnlyTheMediaType() throws Exception {
        AtomicReference<Result<AlbumInfo>> ref = new AtomicReference<>();
        loader.loadAlbumsList(into(ref));
        List<AlbumInfo> albums = await(ref).data;

        // Three albums: All, then Camera and SlowMotion. Music holds no video rows, so it gets no
        // album.
        assertEquals(3, albums.size());
        assertEquals(VideosPageLoader.ALL_BUCKETS, albums.get(0).getBucketId());
        // All counts the four video rows and skips the audio one.
        assertEquals(4, albums.get(0).getCount());
        // Camera comes before SlowMotion because its newest item (600) is newer than SlowMotion's
        // (400).
        assertEquals(10, albums.get(1).getBucketId());
        assertEquals(3, albums.get(1).getCount());
        assertEquals("SlowMotion", albums.get(2).getName());
        assertEquals(1, albums.get(2).getCount());
        // All's thumbnail is the newest video, id 5, given as a content Uri in the video
        // collection.
        assertEquals("content://media/external/video/media/5", albums.get(0).getThumbPath());
    }

    @Test
    public void pagesFollowEachOtherNewestFirstAndOnlyAnEmptyPageHasNoMore() throws Exception {
        AtomicReference<Result<MediaItem>> first = new AtomicReference<>();
        // Pages are numbered from 1. A size of 3 gives ids 5, 4 and 3 first.
        loader.loadMediaPage(VideosPageLoader.ALL_BUCKETS, 1, 3, into(first));
        Result<MediaItem> page1 = await(first);
        assertEquals(List.of("5.mp4", "4.mp4", "3.mp4"), names(page1.data));
        assertTrue(page1.hasMore);

        AtomicReference<Result<MediaItem>> second = new AtomicReference<>();
        loader.loadMediaPage(VideosPageLoader.ALL_BUCKETS, 2, 3, into(second));
        Result<MediaItem> page2 = await(second);
        assertEquals(List.of("1.mp4"), names(page2.data));
        assertEquals(2, page2.page);
        // Page 2 holds only id 1 yet still reports hasMore. Only the empty page 3 reports false,
        // so a caller needs one extra request to learn that the list has ended.
        assertTrue("a short last page is still appended", page2.hasMore);

        AtomicReference<Result<MediaItem>> third = new AtomicReference<>();
        loader.loadMediaPage(VideosPageLoader.ALL_BUCKETS, 3, 3, into(third));
        Result<MediaItem> page3 = await(third);
        assertTrue(page3.data.isEmpty());
        assertFalse(page3.hasMore);

        AtomicReference<Result<MediaItem>> camera = new AtomicReference<>();
        // loadAlbumMedia takes no page size, and Camera's three rows all arrive in its first page.
        loader.loadAlbumMedia(10, 1, into(camera));
        Result<MediaItem> album = await(camera);
        assertEquals(List.of("5.mp4", "3.mp4", "1.mp4"), names(album.data));
        assertEquals("/sdcard/Camera/5.mp4", album.data.get(0).getPath());
        // Path and duration come straight from the row: id 5 gives 5 × 100 = 500 ms.
        assertEquals(500, album.data.get(0).getDuration());
    }

    @Test
    public void audioTypeAndFolderQueryKeepToTheirRows() throws Exception {
        AtomicReference<Result<MediaItem>> works = new AtomicReference<>();
        // A folder query by name returns only SlowMotion's single row.
        loader.query("SlowMotion", into(works));
        assertEquals(List.of("4.mp4"), names(await(works).data));

        loader.setMediaType(AUDIO);
        AtomicReference<Result<MediaItem>> audio = new AtomicReference<>();
        // With the type switched to audio, the All bucket lists only row 2, and its Uri points
        // into the audio collection.
        loader.loadAlbumMedia(VideosPageLoader.ALL_BUCKETS, 1, into(audio));
        Result<MediaItem> result = await(audio);
        assertEquals(List.of("2.mp4"), names(result.data));
        assertEquals("content://media/external/audio/media/2", result.data.get(0).getUri());
    }
}
