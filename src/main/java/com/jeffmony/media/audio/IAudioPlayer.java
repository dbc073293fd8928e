package com.jeffmony.media.audio;

/**
 * 音频播放接口
 */
public interface IAudioPlayer {

    /**
     * 播放状态
     * @return true播放，false暂停
     */
    boolean isPlaying();

    /**
     * 暂停
     */
    void pause();

    /**
     * 准备
     * @param url 音频文件路径
     */
    void prepare(String url);

    /**
     * 释放资源
     */
    void release();

    /**
     * 跳转
     * @param time 时间
     */
    void seek(int time);

    /**
     * 回调
     * @param listener 监听
     */
    void setAudioListener(AudioListener listener);

    /**
     * 循环播放
     * @param isLoop 是否循环
     */
    void setLoop(boolean isLoop);

    /**
     * 设置语速
     * @param percent 语速
     */
    void setSpeed(float percent);

    /**
     * 设置音量
     * @param percent 音量
     */
    void setVolume(int percent);

    /**
     * 播放
     */
    void start();

    /**
     * 停止
     */
    void stop();
}
