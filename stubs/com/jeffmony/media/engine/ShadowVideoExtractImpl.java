// Stand-in for the native media engine libmediasdk (missing), video info part: a Robolectric shadow
// of VideoExtractImpl's native methods. It decodes no frames.
package com.jeffmony.media.engine;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.jeffmony.media.video.IVideoExtractorListener;
import com.jeffmony.media.video.VideoExtractImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Reads the MP4's duration (ms), width and height from the file. A frame is a blank bitmap of the
 * video's size, handed to the listener on the main thread.
 */
@Implements(VideoExtractImpl.class)
public class ShadowVideoExtractImpl {

    private static final int ERROR_FILE = -3;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int[] mInfo;

    @Implementation
    protected long create() {
        return Engine.newHandle();
    }

    @Implementation
    protected int setPath(long id, String path) {
        mInfo = Engine.readInfo(path);
        return mInfo == null ? ERROR_FILE : 0;
    }

    @Implementation
    protected void destroy(long id) {
        mInfo = null;
    }

    @Implementation
    protected int getDuration(long id) {
        return mInfo == null ? -1 : mInfo[0];
    }

    @Implementation
    protected int getWidth(long id) {
        return mInfo == null ? -1 : mInfo[1];
    }

    @Implementation
    protected int getHeight(long id) {
        return mInfo == null ? -1 : mInfo[2];
    }

    /**
     * Fails with -1 without a video or for a time outside it.
     */
    @Implementation
    protected int extractFrame(long id, int ts, IVideoExtractorListener listener) {
        if (mInfo == null || mInfo[1] <= 0 || ts < 0 || ts > mInfo[0]) {
            return -1;
        }
        Bitmap frame = Bitmap.createBitmap(mInfo[1], mInfo[2], Bitmap.Config.ARGB_8888);
        mMainHandler.post(() -> listener.onSuccess(frame));
        return 0;
    }
}
