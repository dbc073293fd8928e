/*
 * Loads timeline thumbnails from per-frame raw pixel files and caches them by index. loadVideoInfo
 * reads one file's header on a worker thread to learn the source size, sets the cache folder to
 * that file's directory, and derives the thumbnail width for a fixed 42dp height. addFrameTime
 * registers frame times. fetchThumb maps an index, shifted by frameOffset, onto one of those frame
 * times, decodes the matching file in the pool, and hands the bitmap to the callback on the main
 * thread. Fetching does nothing until setEnabled(true) has been called and a frame time has been
 * added, and it stops for good after release.
 */
package video.slow.motion.speed.ui.widget.timline;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.BinaryUtils;
import unnamed.ThumbFrame;
import unnamed.DimenUtils;

public class ThumbRetriever {
    /**
     * Keyed by thumbnail index; written only by the main-thread post that follows a successful
     * load.
     */
    private final SparseArray<ThumbFrame> thumbCache = new SparseArray<>();
    /**
     * Holds at most one load per index; an entry blocks repeat fetches until the worker's cleanup
     * post removes it.
     */
    private final SparseArray<Future> pendingTasks = new SparseArray<>();
    private final ExecutorService executor;
    private final Handler mainHandler;
    private Context context;
    /**
     * Frame times that name the files in cacheDir, kept in insertion order and searched with
     * BinaryUtils.findIndex.
     */
    private final List<Integer> frameTimes = new ArrayList<>();
    /**
     * Folder of the path given to loadVideoInfo; each frame file lives at cacheDir + "/" + its
     * frame time.
     */
    private String cacheDir;
    /**
     * Zero until the first header is read; after that it is the source width scaled by thumbHeight
     * divided by the source height.
     */
    private int thumbWidth;
    private int sourceWidth;
    private int sourceHeight;
    private final int thumbHeight;
    private ThumbInfoCallback infoCallback;
    private Runnable infoTask;
    private boolean enabled;
    private int frameOffset;

    public ThumbRetriever(Context context) {
        this.context = context;
        thumbHeight = DimenUtils.dp(context, 42);
        mainHandler = new Handler(Looper.getMainLooper());
        // With an unbounded queue, the pool never grows past its two core threads, and extra loads
        // wait in order.
        executor = new ThreadPoolExecutor(2, 4, 30000, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    /**
     * Returns the cached frame or null; it never starts a load.
     */
    public ThumbFrame getThumb(int index) {
        if (thumbCache.get(index) != null) {
            return thumbCache.get(index);
        }
        return null;
    }

    /**
     * Quietly skipped when disabled, when this index is already loading, after release, or before
     * any frame time exists; the callback runs on the main thread and only when a bitmap was
     * produced.
     */
    public void fetchThumb(final int index,
                           final ThumbRetriever.FetchCallback<ThumbFrame> callback) {
        if (!enabled) {
            return;
        }
        if (pendingTasks.get(index) != null) {
            return;
        }
        if (executor.isShutdown()) {
            return;
        }
        if (frameTimes.size() <= 0) {
            return;
        }
        Future f = executor.submit(new Runnable() {

            @Override
            public void run() {
                Bitmap bitmap = loadThumbBitmap(index);
                // A failed load posts nothing but the cleanup, so the same index can be fetched
                // again later.
                if (bitmap != null) {
                    ThumbFrame frame = new ThumbFrame();
                    frame.index = index;
                    frame.bitmap = bitmap;
                    mainHandler.post(() -> {
                        thumbCache.put(index, frame);
                        callback.onSuccess(frame);
                    });
                }
                // Both maps are only touched on the main thread, where fetchThumb has stored the
                // future before this runs.
                mainHandler.post(() -> pendingTasks.remove(index));
            }
        });
        pendingTasks.put(index, f);
    }

    /**
     * Reads a file holding a 4-byte width, a 4-byte height, then pixel bytes copied straight into
     * an ARGB_8888 bitmap of that size. It scales the result to thumbHeight, keeping the aspect
     * ratio, and returns null when no frame time matches, the file is missing or reading fails.
     */
    Bitmap loadThumbBitmap(int index) {
        int i;
        try {
            // Looks up the frame time for index + frameOffset; -1 means no match.
            i = BinaryUtils.findIndex(frameTimes, index + this.frameOffset);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (i != -1) {
            File f = new File(this.cacheDir + "/" + this.frameTimes.get(i));
            if (!f.exists()) {
                return null;
            }
            FileInputStream fis = null;
            try {
                int length;

                fis = new FileInputStream(f);
                // The byte count available from the freshly opened stream is taken as the file
                // size, so the pixel data is that size minus the 8 header bytes.
                length = fis.available();
                byte[] sbyte = new byte[4];

                fis.read(sbyte);
                int w = BinaryUtils.readInt(sbyte);

                fis.read(sbyte);
                int h = BinaryUtils.readInt(sbyte);
                byte[] data = new byte[(length - 8)];

                fis.read(data);
                // Also updates the shared thumbWidth from the worker thread. For example,
                // thumbHeight 126px with a 1920x1080 frame gives (int) (1920 * (126 / 1080f)) =
                // 224.
                this.thumbWidth = (int) (w * (thumbHeight * 1.0f / h));
                Bitmap raw = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                raw.copyPixelsFromBuffer(ByteBuffer.wrap(data));
                Bitmap bitmap = Bitmap.createScaledBitmap(raw, this.thumbWidth, thumbHeight, false);
                // The full-size bitmap is freed right away; only the scaled copy is returned.
                raw.recycle();
                try {
                    fis.close();
                    return bitmap;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return bitmap;
                }
            } catch (Exception e4) {
                e4.printStackTrace();
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        return null;
                    }
                }
                return null;
            } catch (Throwable th) {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                }
                throw th;
            }
        }
        return null;
    }

    /**
     * Returns at once when both the folder and the width are known. infoTask stops a second call
     * from queueing another read while one is pending, and it is cleared on failure so that a
     * later call can retry.
     */
    public void loadVideoInfo(final String videoPath) {
        if (this.cacheDir != null && this.thumbWidth > 0) {
            return;
        }
        if (this.infoTask == null) {
            this.infoTask = new Runnable() {
                @Override
                public void run() {
                    FileInputStream fis = null;
                    if (cacheDir == null) {
                        File videoFile = new File(videoPath);
                        if (!videoFile.exists()) {
                            infoTask = null;
                            return;
                        }
                        cacheDir = videoFile.getParent();
                    }
                    if (thumbWidth == 0) {
                        File videoFile = new File(videoPath);
                        if (!videoFile.exists()) {
                            infoTask = null;
                            return;
                        }
                        byte[] data;
                        int len;

                        try {
                            fis = new FileInputStream(videoFile);
                            len = fis.available();
                            data = new byte[4];

                            fis.read(data);
                            sourceWidth = BinaryUtils.readInt(data);

                            fis.read(data);
                            sourceHeight = BinaryUtils.readInt(data);

                            data = new byte[(len - 8)];

                            fis.read(data);
                            float scale = (thumbHeight * 1.0f) / sourceHeight;
                            thumbWidth = (int) (sourceWidth * scale);
                            // onWidth is called on the pool thread, not the main thread.
                            if (infoCallback != null) {
                                infoCallback.onWidth(thumbWidth);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            infoTask = null;
                            if (fis != null) {
                                try {
                                    fis.close();
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            }
                            return;
                        } catch (Throwable th) {
                            if (fis != null) {
                                try {
                                    fis.close();
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            }
                            throw th;
                        }
                        try {
                            fis.close();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            };
            this.executor.execute(this.infoTask);
        }
    }

    /**
     * Added to every requested index before the frame-time lookup in loadThumbBitmap.
     */
    public void setFrameOffset(int frameOffset) {
        this.frameOffset = frameOffset;
    }

    public interface FetchCallback<T> {
        void onSuccess(T data);
    }

    public interface ThumbInfoCallback<T> {
        void onWidth(int width);

    }

    /**
     * Drops main-thread posts that are already queued, then shuts the pool down with interrupts;
     * from then on fetchThumb returns early because the executor reports shutdown.
     */
    public void release() {
        try {
            mainHandler.removeCallbacksAndMessages(null);
            this.infoCallback = null;
            this.frameTimes.clear();
            thumbCache.clear();
            executor.shutdownNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appended in call order; fetchThumb stays inert until the first one arrives.
     */
    public void addFrameTime(int frameTime) {
        this.frameTimes.add(frameTime);
    }

    public int getThumbWidth() {
        return this.thumbWidth;
    }

    public void setInfoCallback(ThumbInfoCallback callback) {
        this.infoCallback = callback;
    }

    /**
     * Fetches are ignored while this is false, which is its initial value.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
