/*
 * Holds a fixed width-to-height pair that callers can create only through the static of factory.
 */
package com.jeffmony.media.camera;

/**
 * Preview aspect ratio, such as 16:9.
 */
public class AspectRatio {
    private final int mX;
    private final int mY;

    private AspectRatio(int x, int y) {
        mX = x;
        mY = y;
    }

    public static AspectRatio of(int x, int y) {
        return new AspectRatio(x, y);
    }
}
