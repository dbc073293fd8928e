package com.jeffmony.media.audio;

import java.util.List;

public interface IAudioInfoListener {

    /**
     * 获取峰值结果
     * @param peek 峰值
     */
    void onPeekResult(int peek);

    /**
     * 获取进度
     * @param progress 进度
     */
    void onProgress(int progress);

    /**
     * peekList holds one integer for each '&'-separated item in the native data.
     */
    void onResult(List<Integer> peekList);

    void onError(int modules, int error, String errorMsg);
}
