/*
 * Immutable width and height pair that sorts by area, is equal to another only when both width and
 * height match, and hashes with the width's two 16-bit halves swapped.
 */
package com.jeffmony.media.camera;

public class Size implements Comparable<Size> {
    private final int mWidth;
    private final int mHeight;

    public Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public int compareTo(Size another) {
        // Orders by pixel count, so 1280x720 against 1920x1080 gives 921600 - 2073600, a negative
        // result; 4x1 and 2x2 give 0 even though equals treats them as different.
        return mWidth * mHeight - another.mWidth * another.mHeight;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof Size) {
            Size size = (Size) obj;
            return mWidth == size.mWidth && mHeight ==size.mHeight;
        }
        return false;
    }

    /**
     * Returns a new instance and leaves this one unchanged.
     */
    public Size flip () {
        return new Size(mHeight, mWidth);
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    @Override
    public int hashCode() {
        // Rotating the width by 16 bits before the XOR keeps 3x5 and 5x3 apart: (3<<16)^5 is
        // 196613, while (5<<16)^3 is 327683.
        return mHeight ^ ((mWidth << (Integer.SIZE / 2)) | (mWidth >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return mWidth + "x" + mHeight;
    }
}
