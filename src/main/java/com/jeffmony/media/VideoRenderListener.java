/*
 * Default render listener whose lifecycle callbacks do nothing.
 */
package com.jeffmony.media;

/**
 * 视频渲染默认实现类
 */
public class VideoRenderListener implements IVideoRenderListener {
    @Override
    public void onCreateEGLContext() {

    }

    @Override
    public void onCreateEGLWindow() {

    }

    /**
     * Returns the input texture id, so frames pass through unchanged.
     */
    @Override
    public int onDrawFrame(int texture, int width, int height) {
        return texture;
    }

    @Override
    public void onDestroyEGLWindow() {

    }

    @Override
    public void onDestroyEGLContext() {

    }
}
