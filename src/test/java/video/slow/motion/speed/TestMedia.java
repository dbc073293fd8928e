package video.slow.motion.speed;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.InterstitialAdManager;
import unnamed.NativeAdCache;
import unnamed.PremiumChecker;

import video.slow.motion.speed.local.VideosPageLoader;

/**
 * Test media as a phone holds it: media/clip.mp4 (64x48, 1500 ms) in the device's DCIM folder,
 * and a MediaStore ("media" provider, one "files" table) that lists it.
 */
public final class TestMedia {
    public static final int CLIP_MS = 1500;
    public static final int CLIP_W = 64;
    public static final int CLIP_H = 48;

    private TestMedia() {
    }

    public static String clip() throws IOException {
        return copy("/media/clip.mp4", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "clip.mp4"));
    }

    public static String copy(String resource, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (InputStream in = TestMedia.class.getResourceAsStream(resource)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file.getPath();
    }

    /** Runs the main looper until the condition holds; the loader and the engine work on their own threads. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    /**
     * A fresh device: an empty MediaStore, and the app's process-wide singletons as a new process
     * has them (Robolectric keeps static state between tests).
     */
    public static void freshDevice() throws Exception {
        clearStatic(VideosPageLoader.class, "instance", null);
        clearStatic(InterstitialAdManager.class, "instance", null);
        clearStatic(PremiumChecker.class, "selfShown", false);
        if (MediaStore.db != null) MediaStore.db.close();
        Robolectric.setupContentProvider(MediaStore.class, "media");
    }

    /** The list's insertions from now on, as start and count pairs. */
    public static List<Integer> insertions(RecyclerView list) {
        List<Integer> inserted = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start);
                inserted.add(count);
            }
        });
        return inserted;
    }

    /** The native ad callbacks NativeAdCache still holds, by placement id. */
    public static java.util.Map<?, ?> nativeAdCallbacks() throws Exception {
        Field field = NativeAdCache.class.getDeclaredField("callbacks");
        field.setAccessible(true);
        return (java.util.Map<?, ?>) field.get(NativeAdCache.getInstance());
    }

    private static void clearStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Puts the video file in the MediaStore under the folder name; returns its id. */
    public static long insertVideo(String path, String folder) {
        return insert(path, folder, 3);
    }

    /** Puts the file in the MediaStore as MediaStore's media type (3 video, 2 audio). */
    public static long insert(String path, String folder, int mediaType) {
        File file = new File(path);
        ContentValues v = new ContentValues();
        v.put("_data", path);
        v.put("_display_name", file.getName());
        v.put("title", file.getName());
        v.put("mime_type", "video/mp4");
        v.put("_size", file.length());
        v.put("duration", CLIP_MS);
        v.put("bucket_id", folder.hashCode());
        v.put("bucket_display_name", folder);
        v.put("date_modified", file.lastModified() / 1000);
        v.put("media_type", mediaType);
        return MediaStore.db.insert("files", null, v);
    }

    /** The MediaStore: one table; a Uri ending in an id addresses that row. */
    public static class MediaStore extends ContentProvider {
        public static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                    + " mime_type TEXT, _size INTEGER, duration INTEGER, bucket_id INTEGER, bucket_display_name TEXT,"
                    + " date_modified INTEGER, media_type INTEGER)");
            return true;
        }

        private static String[] id(Uri uri) {
            return new String[]{uri.getLastPathSegment()};
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("files", projection, selection, args, null, null, order);
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("files", "_id=?", id(uri));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("files", values, "_id=?", id(uri));
        }
    }
}
