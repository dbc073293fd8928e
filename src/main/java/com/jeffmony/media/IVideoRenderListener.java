package com.jeffmony.media;

/**
 * 视频渲染接口
 */
public interface IVideoRenderListener {
    /**
     * 创建OpenGLES环境上下文
     */
    void onCreateEGLContext();

    /**
     * 创建OpenGL
     */
    void onCreateEGLWindow();

    /**
     * 渲染
     * @param texture 纹理id
     * @param width 视频宽度
     * @param height 视频高度
     * @return 新纹理id
     */
    int onDrawFrame(int texture, int width, int height);

    /**
     * 销毁OpenGL
     */
    void onDestroyEGLWindow();

    /**
     * 销毁OpenGLES环境上下文
     */
    void onDestroyEGLContext();
}
