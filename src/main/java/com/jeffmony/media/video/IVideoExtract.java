package com.jeffmony.media.video;

/**
 * setPath is expected before extractFrame or the getters. In VideoExtractImpl, every call returns
 * -1 after destroy, and setPath returns -2 for a missing file.
 */
public interface IVideoExtract {

    /**
     * 设置要进行截图的视频文件路径
     * @param filePath 视频文件路径
     * @return 用来判断文件路径设置是否成功, 失败返回负数
     */
    int setPath(String filePath);

    /**
     * 视频指定时间点进行截图
     * @param timeMS 时间点
     * @param listener 截图回调信息
     * @return 如果返回成功, 则会通过最后一个参数listener返回, 失败: -1
     */
    int extractFrame(int timeMS, IVideoExtractorListener listener);

    /**
     * 销毁资源
     */
    void destroy();

    /**
     * 获取视频时长
     * @return 失败: -1
     */
    int getDuration();

    /**
     * 获取视频高度
     * @return 失败: -1
     */
    int getHeight();

    /**
     * 获取视频宽度
     * @return 失败: -1
     */
    int getWidth();
}
