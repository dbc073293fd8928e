package com.jeffmony.media.editor;

/**
 * One source file on the editor's timeline. Start and end are milliseconds in the source; an end
 * of 0 means the end of the file. Thumbnails are extracted unless switched off, once an interval
 * above 0 is set.
 */
public class MediaClip {

    private final String mPath;
    private int mStartTime;
    private int mEndTime;
    private boolean mUseMediaCodec;
    private boolean mExtractThumbnail = true;
    private int mThumbnailInterval;
    private IVideoThumbnailListener mThumbnailListener;
    private int mAudioPacketNum;
    private int mVideoPacketNum;
    private int mYuvPacketNum;
    private int mVolume = 100;

    public MediaClip(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public int getStartTime() {
        return mStartTime;
    }

    public void setStartTime(int startTime) {
        mStartTime = startTime;
    }

    public int getEndTime() {
        return mEndTime;
    }

    public void setEndTime(int endTime) {
        mEndTime = endTime;
    }

    public void setUseMediaCodec(boolean useMediaCodec) {
        mUseMediaCodec = useMediaCodec;
    }

    public boolean isExtractThumbnail() {
        return mExtractThumbnail;
    }

    public void setExtractThumbnail(boolean extractThumbnail) {
        mExtractThumbnail = extractThumbnail;
    }

    public int getThumbnailInterval() {
        return mThumbnailInterval;
    }

    public void setThumbnailInterval(int thumbnailInterval) {
        mThumbnailInterval = thumbnailInterval;
    }

    public IVideoThumbnailListener getThumbnailListener() {
        return mThumbnailListener;
    }

    public void setThumbnailListener(IVideoThumbnailListener thumbnailListener) {
        mThumbnailListener = thumbnailListener;
    }

    // 限制音频/视频/YUV帧缓存
    public void setAudioPacketNum(int audioPacketNum) {
        mAudioPacketNum = audioPacketNum;
    }

    public void setVideoPacketNum(int videoPacketNum) {
        mVideoPacketNum = videoPacketNum;
    }

    public void setYuvPacketNum(int yuvPacketNum) {
        mYuvPacketNum = yuvPacketNum;
    }

    /**
     * Volume in percent, 100 by default (the screens' volume sheet starts there).
     */
    public void setVolume(int volume) {
        mVolume = volume;
    }
}
