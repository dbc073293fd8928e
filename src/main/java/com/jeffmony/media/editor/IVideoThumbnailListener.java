package com.jeffmony.media.editor;

/**
 * Thumbnails of one clip, in time order, then onComplete (or onError).
 */
public interface IVideoThumbnailListener {

    /**
     * @param clipPath 视频文件路径
     * @param imagePath 缩略图文件: 4-byte width, 4-byte height, then ARGB_8888 pixels
     * @param time 缩略图时间 (ms in the source), also the image file's name
     */
    void onThumbnail(String clipPath, String imagePath, int time, int width, int height);

    void onError(int errorCode);

    void onComplete();
}
