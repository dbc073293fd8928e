package com.jeffmony.media.audio;

/**
 * In AudioInfoImpl, every method is ignored after destroy().
 */
public interface IAudioInfo {

    /**
     * 释放
     */
    void destroy();

    /**
     * 设置音频文件路径
     * @param path 路径
     */
    void setPath(String path);

    /**
     * 开始处理音频文件
     * @param listener 回调
     */
    void startProcess(AudioInfoListener listener);
}
