package video.slow.motion.speed.local;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.AlbumInfo;
import unnamed.MediaItem;

/**
 * Reads the device's videos or audio from MediaStore, newest first: the albums (the "All" album
 * first, then one per folder), pages of an album, and the videos of one folder by name (the home
 * screen's list of saved works). Queries run on a worker thread; results arrive on the main
 * thread. The media type (MediaStore's MEDIA_TYPE_VIDEO, the default, or MEDIA_TYPE_AUDIO) is
 * shared by all screens, so each sets it before it queries.
 */
public class VideosPageLoader {
    /** Page size of loadAlbumMedia. */
    public static final int PAGE_SIZE = 30;
    /** The bucket id that stands for every folder. */
    public static final long ALL_BUCKETS = -1L;

    private static final Uri FILES = MediaStore.Files.getContentUri("external");
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Video.VideoColumns.DURATION,
            MediaStore.Video.VideoColumns.BUCKET_ID,
            MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
    };
    private static final String ORDER = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";

    private static VideosPageLoader instance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

    /**
     * Called on the main thread with the items, the page they make (1 for a whole list) and
     * hasMore: for a page, whether it brought items (paging goes on until a page comes back
     * empty); for a whole list, false.
     */
    public interface OnQueryResultListener<T> {
        void onComplete(List<T> data, int pageIndex, boolean hasMore);
    }

    private VideosPageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized VideosPageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new VideosPageLoader(context);
        }
        return instance;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * The albums: "All" (bucket ALL_BUCKETS) first, then each folder in the order of its newest
     * item. Each holds its count and its newest item's Uri as thumbnail. The list is whole, so
     * hasMore is false.
     */
    public void loadAlbumsList(OnQueryResultListener<AlbumInfo> listener) {
        int type = mediaType;
        executor.execute(() -> {
            List<AlbumInfo> albums = queryAlbums(type);
            post(listener, albums, 1, false);
        });
    }

    public void loadAlbumMedia(long bucketId, int pageIndex, OnQueryResultListener<MediaItem> listener) {
        loadMediaPage(bucketId, pageIndex, PAGE_SIZE, listener);
    }

    /**
     * Page pageIndex (from 1) of pageSize items of the album bucketId (ALL_BUCKETS for all);
     * hasMore is true when the page holds items, so the last page is appended like the others.
     */
    public void loadMediaPage(long bucketId, int pageIndex, int pageSize, OnQueryResultListener<MediaItem> listener) {
        int type = mediaType;
        executor.execute(() -> {
            String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
            String[] args = {String.valueOf(type)};
            if (bucketId != ALL_BUCKETS) {
                selection += " AND " + MediaStore.Video.VideoColumns.BUCKET_ID + "=?";
                args = new String[]{String.valueOf(type), String.valueOf(bucketId)};
            }
            List<MediaItem> items = new ArrayList<>();
            try (Cursor cursor = context.getContentResolver().query(FILES, PROJECTION, selection, args, ORDER)) {
                if (cursor != null && pageIndex > 0 && cursor.moveToPosition((pageIndex - 1) * pageSize)) {
                    do {
                        items.add(toItem(cursor, type));
                    } while (items.size() < pageSize && cursor.moveToNext());
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            post(listener, items, pageIndex, !items.isEmpty());
        });
    }

    /**
     * Every item of the folder named folderName, as one page.
     */
    public void query(String folderName, OnQueryResultListener<MediaItem> listener) {
        int type = mediaType;
        executor.execute(() -> {
            String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND "
                    + MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME + "=?";
            List<MediaItem> items = new ArrayList<>();
            try (Cursor cursor = context.getContentResolver().query(FILES, PROJECTION, selection,
                    new String[]{String.valueOf(type), folderName}, ORDER)) {
                while (cursor != null && cursor.moveToNext()) {
                    items.add(toItem(cursor, type));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            post(listener, items, 1, false);
        });
    }

    private List<AlbumInfo> queryAlbums(int type) {
        Map<Long, AlbumInfo> folders = new LinkedHashMap<>();
        AlbumInfo all = null;
        int total = 0;
        try (Cursor cursor = context.getContentResolver().query(FILES, PROJECTION,
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=?", new String[]{String.valueOf(type)}, ORDER)) {
            while (cursor != null && cursor.moveToNext()) {
                long bucketId = cursor.getLong(7);
                AlbumInfo folder = folders.get(bucketId);
                if (folder == null) {
                    String thumb = uriOf(cursor.getLong(0), type);
                    if (all == null) {
                        all = new AlbumInfo(ALL_BUCKETS, context.getString(R.string.all), thumb, AlbumInfo.TYPE_ALL);
                    }
                    folder = new AlbumInfo(bucketId, cursor.getString(8), thumb, AlbumInfo.TYPE_FOLDER);
                    folders.put(bucketId, folder);
                }
                folder.setCount(folder.getCount() + 1);
                total++;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (all == null) {
            return new ArrayList<>();
        }
        all.setCount(total);
        all.setSelected(true);
        List<AlbumInfo> albums = new ArrayList<>();
        albums.add(all);
        albums.addAll(folders.values());
        return albums;
    }

    private static MediaItem toItem(Cursor cursor, int type) {
        return new MediaItem(cursor.getString(1), uriOf(cursor.getLong(0), type), cursor.getString(2),
                cursor.getString(3), cursor.getString(4), cursor.getLong(5), cursor.getLong(6));
    }

    private static String uriOf(long id, int type) {
        Uri base = type == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
                ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        return ContentUris.withAppendedId(base, id).toString();
    }

    private <T> void post(OnQueryResultListener<T> listener, List<T> data, int pageIndex, boolean hasMore) {
        mainHandler.post(() -> listener.onComplete(data, pageIndex, hasMore));
    }
}
