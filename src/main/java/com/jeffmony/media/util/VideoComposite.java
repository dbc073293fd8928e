/*
 * Validates the arguments for joining a list of video files into one output file, then passes them
 * with the listener to native code through compositeJni.
 */
package com.jeffmony.media.util;

import com.jeffmony.media.MediaSdk;

import java.util.List;

public class VideoComposite {

    /**
     * 音视频的拼接
     * @param destCompositePath 输出的文件路径
     * @param srcVideoList 输入的视频文件路径列表
     * @param listener 回调监听器
     * @return 参数列表为空返回 -1, 输出路径为空返回 -2, 否则返回 native 层的结果
     */
    public static int composite(String destCompositePath, List<String> srcVideoList, VideoCompositeListener listener) {
        // Runs before validation, so it happens even when -1 or -2 is returned.
        MediaSdk.load();
        // A null list and an empty list both give -1; the path is checked only afterwards.
        if (srcVideoList == null) {
            return -1;
        }
        if (srcVideoList.isEmpty()) {
            return -1;
        }
        if (destCompositePath == null || destCompositePath.isEmpty()) {
            return -2;
        }
        return compositeJni(destCompositePath, srcVideoList, listener);
    }

    private static native int compositeJni(String destCompositePath, List<String> srcVideoList, VideoCompositeListener listener);
}
