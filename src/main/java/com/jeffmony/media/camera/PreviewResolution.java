package com.jeffmony.media.camera;

/**
 * Requested preview size; the camera picks the closest size it supports.
 */
public class PreviewResolution {
    private final int mWidth;
    private final int mHeight;

    public PreviewResolution(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
