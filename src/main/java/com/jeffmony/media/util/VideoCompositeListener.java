/*
 * No-op IVideoCompositeListener, so subclasses override only the callbacks they need.
 */
package com.jeffmony.media.util;

public class VideoCompositeListener implements IVideoCompositeListener{
    // 表示音视频的拼接 已经完成
    @Override
    public void onComplete() {

    }

    // 表示音频拼接的过程中, 出现了错误
    @Override
    public void onError(int errorNum) {

    }
}
