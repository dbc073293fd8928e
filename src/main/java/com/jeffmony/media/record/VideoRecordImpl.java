package com.jeffmony.media.record;

import android.content.Context;

/**
 * 视频录制的具体实现类. Holds the native recorder handle (0 when create failed) and the application
 * context the engine opens the camera and microphone with.
 */
public class VideoRecordImpl implements IVideoRecord {

    private final Context mContext;
    private long mId = 0;

    public VideoRecordImpl(Context context) {
        mContext = context.getApplicationContext();
        mId = create();
    }

    private native long create();
}
