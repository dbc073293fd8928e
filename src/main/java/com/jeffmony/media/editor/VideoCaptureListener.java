package com.jeffmony.media.editor;

import android.graphics.Bitmap;

/**
 * Outcome of IVideoEditor.capture: the frame, or the requested size and an error message.
 */
public interface VideoCaptureListener {

    void onComplete(Bitmap bitmap);

    void onFailed(int width, int height, String msg);
}
