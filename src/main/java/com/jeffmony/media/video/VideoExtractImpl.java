/*
 * Wraps a native frame extractor that is identified by the long handle create returns. Each public
 * method checks the handle first and returns -1, or nothing, when it is 0. destroy releases the
 * native instance and zeroes the handle, so later calls and a second destroy do nothing.
 */
package com.jeffmony.media.video;

import android.text.TextUtils;

import java.io.File;

public class VideoExtractImpl implements IVideoExtract {

    /**
     * Zero means there is no live native instance.
     */
    private long mId = 0L;

    public VideoExtractImpl() {
        mId = create();
    }

    public int setPath(String filePath) {
        if (mId == 0L)  return -1;
        if (TextUtils.isEmpty(filePath)) {
            return -1;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            // -2 differs from -1: a path was given, but no file exists there, so the native
            // setPath only ever receives existing paths.
            return -2;
        }
        return setPath(mId, filePath);
    }

    public int extractFrame(int timeMS, IVideoExtractorListener listener) {
        if (mId == 0L) {
            return -1;
        }
        return extractFrame(mId, timeMS, listener);
    }

    public void destroy() {
        if (mId == 0L) {
            return;
        }
        destroy(mId);
        // Zeroing the handle prevents a second native destroy on the same handle.
        mId = 0L;
    }

    public int getDuration() {
        if (mId == 0L) {
            return -1;
        }
        return getDuration(mId);
    }

    public int getHeight() {
        if (mId == 0L) {
            return -1;
        }
        return getHeight(mId);
    }

    public int getWidth() {
        if (mId == 0L) {
            return -1;
        }
        return getWidth(mId);
    }

    private native long create();
    private native int setPath(long id, String path);
    private native void destroy(long id);
    /**
     * ts receives the caller's timeMS unchanged, in milliseconds.
     */
    private native int extractFrame(long id, int ts, IVideoExtractorListener listener);
    private native int getDuration(long id);
    private native int getHeight(long id);
    private native int getWidth(long id);
}
