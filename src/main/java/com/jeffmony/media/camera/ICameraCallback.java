/*
 * Receives camera events: open and close, error text, preview frames as bytes with width, height
 * and orientation, and focus start and end at a point.
 */
package com.jeffmony.media.camera;

import android.graphics.PointF;

public interface ICameraCallback {

    void onCameraOpen();

    void onCameraClose();

    void onCameraError(String msg);

    void dispatchOnPreviewCallback(byte[] data, int width, int height, int orientation);

    void dispatchOnFocusStart(PointF point);

    void dispatchOnFocusEnd(boolean success, PointF point);
}
