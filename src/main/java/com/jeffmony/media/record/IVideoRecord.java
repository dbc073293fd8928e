package com.jeffmony.media.record;

/**
 * 视频录制接口. Nothing in the app records yet, so it offers no calls beyond creation through
 * MediaSdk.createVideoRecord.
 */
public interface IVideoRecord {
}
