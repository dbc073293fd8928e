/*
 * Turns a tap on a view into a square metering region 300 units wide centred on the tap. One
 * overload places it in the −1000..1000 space and the other in a rectangle's pixel space from 0.
 * Portrait views (width < height) are first rotated a quarter turn: x takes y, y becomes width −
 * x, and the sides swap.
 */
package com.jeffmony.media.camera;

import android.graphics.Rect;

public class FocusRegionUtils {
    private static final int HALF_AREA_SIZE = 150;

    private static int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    public static Rect get(float x, float y, int width, int height) {
        if (width < height) {
            final int oldX = (int) x;
            x = y;
            y = width - oldX;

            final int oldSideSize = height;
            height = width;
            width = oldSideSize;
        }

        int left = (int) (x / width * 2000 - 1000);
        int top = (int) (y / height * 2000 - 1000);

        return new Rect(clamp(left - HALF_AREA_SIZE, -1000, 1000),
                clamp(top - HALF_AREA_SIZE, -1000, 1000),
                clamp(left + HALF_AREA_SIZE, -1000, 1000),
                clamp(top + HALF_AREA_SIZE, -1000, 1000));
    }

    /**
     * Example: view 1080x1920, tap (540, 960), rect 4000x3000. After rotation x=960, y=540,
     * width=1920, height=1080, so left=2000 and top=1500, which gives (1850, 1350, 2150, 1650).
     */
    public static Rect get(float x, float y, int width, int height, Rect rect) {
        if (width < height) {
            final int oldX = (int) x;
            x = y;
            y = width - oldX;

            final int oldSideSize = height;
            height = width;
            width = oldSideSize;
        }
        int left = (int) (x / width * rect.width());
        int top = (int) (y / height * rect.height());
        return new Rect(clamp(left - HALF_AREA_SIZE, 0, rect.width()),
                clamp(top - HALF_AREA_SIZE, 0, rect.height()),
                clamp(left + HALF_AREA_SIZE, 0, rect.width()),
                clamp(top + HALF_AREA_SIZE, 0, rect.height()));
    }

}
