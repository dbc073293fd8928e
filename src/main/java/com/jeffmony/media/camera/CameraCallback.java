/*
 * Implements ICameraCallback with every method empty, so a subclass overrides only the camera
 * events it needs.
 */
package com.jeffmony.media.camera;

import android.graphics.PointF;

public class CameraCallback implements ICameraCallback {
    @Override
    public void onCameraOpen() {

    }

    @Override
    public void onCameraClose() {

    }

    @Override
    public void onCameraError(String errorMsg) {

    }

    @Override
    public void dispatchOnFocusStart(final PointF pointF) {

    }

    @Override
    public void dispatchOnFocusEnd(boolean success, PointF pointF) {

    }

    @Override
    public void dispatchOnPreviewCallback(byte[] data, int width, int height, int format) {

    }
}
