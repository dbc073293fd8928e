/*
 * Captures 16-bit PCM from the microphone and hands each chunk it reads to a listener on a
 * dedicated background thread. init builds the platform recorder, and start begins recording and
 * launches the reading loop. stop ends the loop, waits for the thread and releases the recorder.
 * The volatile mRecording flag links the two threads.
 */
package com.jeffmony.media.audio;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * 录音Java类实现
 */
public class AudioRecord {

    private static final int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    private int mBufferSize;
    private android.media.AudioRecord mAudioRecord;

    private volatile boolean mRecording;
    private HandlerThread mThread;
    private Handler mHandler;

    private OnAudioRecordListener mOnAudioRecordListener;

    public AudioRecord(OnAudioRecordListener listener) {
        mOnAudioRecordListener = listener;
    }

    public int init(int sampleRateInHz, int channelCount) {
        // Any count other than 1 selects stereo; for example, 2 and 6 both give CHANNEL_IN_STEREO.
        int channelConfig = channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        mBufferSize = android.media.AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, AUDIO_FORMAT);
        mAudioRecord = new android.media.AudioRecord(AUDIO_SOURCE, sampleRateInHz, channelConfig, AUDIO_FORMAT, mBufferSize);
        // On failure the recorder is released and dropped, so start() then returns -1.
        if (mAudioRecord.getState() != android.media.AudioRecord.STATE_INITIALIZED) {
            mAudioRecord.release();
            mAudioRecord = null;
            return -1;
        }
        return 0;
    }

    public int start() {
        if (mAudioRecord == null) {
            return -1;
        }

        if (mAudioRecord.getState() != android.media.AudioRecord.STATE_INITIALIZED) {
            return -2;
        }

        // A second start while already recording returns 0 without launching another thread.
        if (mRecording) {
            return 0;
        }

        try {
            mAudioRecord.startRecording();
            mRecording = true;

            mThread = new HandlerThread("AudioRecordThread");
            mThread.start();
            mHandler = new Handler(mThread.getLooper());
            mHandler.post(mRunnable);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }
    private final Runnable mRunnable = () -> {
        // The buffer size is in bytes and each 16-bit sample fills one short, so 3584 bytes gives
        // 1792 shorts.
        int capacity = mBufferSize / 2;
        short[] audioData = new short[capacity];
        while (mRecording) {
            // 读取PCM数据到缓冲区，返回值代表实际采集到的short个数。
            int num = mAudioRecord.read(audioData, 0, audioData.length);
            // Every read refills the same array, so a listener that keeps the data must copy it;
            // only the first num entries are new.
            if (mOnAudioRecordListener != null && num > 0) {
                // 将PCM数据回调给监听者
                mOnAudioRecordListener.onAudioRecord(audioData, num);
            }
        }
    };

    public void stop() {
        if (mAudioRecord == null) {
            return;
        }

        mRecording = false;
        try {
            if (mHandler != null) {
                mHandler.removeCallbacks(mRunnable);
            }
            // quit and join wait for the read loop to exit before the recorder is stopped and
            // released below.
            mThread.quit();
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mAudioRecord.stop();
            mAudioRecord.release();
            mAudioRecord = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 仅支持16位采样
    public interface OnAudioRecordListener {
        /**
         * 录音数据回调
         * @param audioData 录音原始数据
         * @param size 数据个数
         */
        void onAudioRecord(short[] audioData, int size);
    }
}
