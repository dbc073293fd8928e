package com.jeffmony.media.export;

/**
 * 导出渲染回调. Every hook is a no-op and onDrawFrame returns the texture unchanged; override only
 * the hooks you need.
 */
public class VideoExportRenderListener {

    public void onCreateEGLContext(int id) {

    }

    public void onCreateEGLWindow(int id) {

    }

    /**
     * @return 新纹理id
     */
    public int onDrawFrame(int textureId, int width, int height, int timestamp) {
        return textureId;
    }

    public void onDestroyEGLWindow(int id) {

    }

    public void onDestroyEGLContext(int id) {

    }
}
