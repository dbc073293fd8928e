package com.jeffmony.media.util;

/**
 * Callbacks for one composite run. VideoCompositeListener gives empty defaults.
 */
public interface IVideoCompositeListener {

    // 表示音视频的拼接 已经完成
    void onComplete();

    // 表示音频拼接的过程中, 出现了错误
    void onError(int errorNum);
}
