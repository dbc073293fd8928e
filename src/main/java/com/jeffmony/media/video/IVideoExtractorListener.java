package com.jeffmony.media.video;

import android.graphics.Bitmap;

/**
 * Receives the outcome of one extractFrame call: either a bitmap or an error code.
 */
public interface IVideoExtractorListener {

    /**
     * 回调截屏bitmap
     * @param bitmap 截屏bitmap
     */
    void onSuccess(Bitmap bitmap);

    /**
     * 回调截屏失败错误码
     * @param errorCode 错误码
     */
    void onFailed(int errorCode);
}
