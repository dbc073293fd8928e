package com.jeffmony.media.export;

/**
 * Output of an export: the file path and the encoding settings. A width or height of 0 keeps the
 * source size.
 */
public class ExportInfo {

    private final String mPath;
    private int mWidth;
    private int mHeight;
    private boolean mSupportParallel = true;
    private boolean mMediaCodecDecode = true;
    private boolean mMediaCodecEncode = true;

    public ExportInfo(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setSupportParallel(boolean supportParallel) {
        mSupportParallel = supportParallel;
    }

    public void setMediaCodecDecode(boolean mediaCodecDecode) {
        mMediaCodecDecode = mediaCodecDecode;
    }

    public void setMediaCodecEncode(boolean mediaCodecEncode) {
        mMediaCodecEncode = mediaCodecEncode;
    }
}
