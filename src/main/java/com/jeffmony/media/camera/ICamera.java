/*
 * Declares the controls of a camera backend: a callback hookup, start with a SurfaceTexture and
 * preview resolution, stop and destroy, and getters and setters for orientation, aspect ratio,
 * facing, zoom, exposure, flash and focus. It also defines twelve distinct int message codes, 100
 * through 111.
 */
package com.jeffmony.media.camera;

import android.graphics.PointF;
import android.graphics.SurfaceTexture;

import java.util.Set;

public interface ICamera {
    int MSG_CAMERA_START = 100;
    int MSG_CAMERA_STOP = 101;
    int MSG_CAMERA_SET_FACING = 102;
    int MSG_CAMERA_SET_ZOOM = 103;
    int MSG_CAMERA_SET_EXPOSURE = 104;
    int MSG_CAMERA_SET_FLASH = 105;
    int MSG_CAMERA_SET_FOCUS =  106;
    int MSG_CAMERA_FOCUS_END = 107;
    int MSG_CAMERA_FOCUS_RESET = 108;
    int MSG_CAMERA_INIT = 109;
    int MSG_CAMERA_START_PREVIEW = 110;
    int MSG_CAMERA_MANUAL_FOCUS = 111;

    /**
     * Camera events reach the code through the ICameraCallback set here.
     */
    void setCameraCallback(ICameraCallback callback);

    void start(SurfaceTexture surfaceTexture, PreviewResolution resolution);

    void stop();

    void destroy();

    void setDisplayOrientation(int orientation);

    Set<AspectRatio> getSupportAspectRatios();

    void setAspectRatio(AspectRatio aspectRatio);

    void setFacing(Facing facing);

    Facing getFacing();

    void setZoom(int zoom);

    void setExposureCompensation(int compensation);

    void focus(int width, int height, PointF point);

    void setFlash(Flash flash);

    Flash getFlash();

    int getWidth();

    int getHeight();

    void setFocusMode(FocusMode focusMode);
}
