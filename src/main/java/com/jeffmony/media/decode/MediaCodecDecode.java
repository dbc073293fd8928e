/*
 * Wraps a MediaCodec video decoder that renders into a SurfaceTexture built on a given GL texture
 * name, with every step guarded by one lock. start checks the shared instance limits in
 * MediaCodecUtils, builds the format from the mime type, size and codec-specific data, and counts
 * the codec as in use; stop marks the object stopped and hands the codec to a background thread
 * that releases it and gives the count back. Between the two, input buffers are dequeued, filled
 * and queued, and output is dequeued as a packed 16-byte record and then released to the surface.
 * onFrameAvailable marks a frame ready, and updateTexImage latches it into the texture and clears
 * the mark.
 */
package com.jeffmony.media.decode;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import com.jeffmony.media.util.MediaCodecUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MediaCodecDecode implements SurfaceTexture.OnFrameAvailableListener {

    // 解码器
    private MediaCodec mMediaCodec;
    // 解码buffer信息
    private final MediaCodec.BufferInfo mOutputBufferInfo = new MediaCodec.BufferInfo();
    // 解码输出信息的buffer
    private final ByteBuffer mBuffer = ByteBuffer.allocateDirect(16);
    private final ByteBuffer mChangeBuffer = ByteBuffer.allocateDirect(12);
    // SurfaceTexture显示矩阵
    private final float[] mMatrix = new float[16];
    // 解码使用的SurfaceTexture
    private SurfaceTexture mSurfaceTexture;
    // 解码输出的Surface, 显示到SurfaceTexture
    private Surface mOutputSurface;
    // 是否已经启动解码器
    private boolean mStarted = false;
    // 输入buffer的时间戳
    private long mInputTimestamp = -1L;
    // 前一次放入buffer的pts
    private long mPreviousTimestamp = 0L;
    // 前一次放入buffer的flag
    private int mPreviousFlag = -1;
    // 是否有解码输出
    private boolean mOnFrameAvailable = false;
    // 是否被停止
    private boolean mStopped = false;

    /**
     * One lock for all state, including the flags that onFrameAvailable sets from the
     * SurfaceTexture listener.
     */
    private Object mLock = new Object();



    MediaCodecDecode(){
        // Fixes the byte layout of the packed output record, so an index of 2 is written as bytes
        // 00 00 00 02.
        mBuffer.order(ByteOrder.BIG_ENDIAN);
        mChangeBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Returns -1 both when no codec exists or the call throws and when MediaCodec itself reports
     * no free buffer within the timeout, so a caller sees only "no buffer".
     */
    private int dequeueInputBuffer(long timeoutUs) {
        synchronized (mLock) {
            if (mMediaCodec == null) {
                return -1;
            }

            int index;
            try {
                index = mMediaCodec.dequeueInputBuffer(timeoutUs);
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }

            return index;
        }
    }

    private ByteBuffer dequeueOutputBufferIndex(long timeoutUs) {

        synchronized (mLock) {
            if (mMediaCodec == null) {
                return null;
            }

            int ret;
            try {
                // A negative ret is a MediaCodec info code, such as -1 for no output ready within
                // the timeout, not a buffer index.
                ret = mMediaCodec.dequeueOutputBuffer(mOutputBufferInfo, timeoutUs);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            // 前四字节存储buffer index, 接着四字节存储flags
            // 最后八字节存储pts, 无输出buffer时为-1
            mBuffer.clear();
            mBuffer.position(0);
            mBuffer.putInt(ret);
            // The flags are copied whatever ret is, so for a negative ret they are whatever
            // mOutputBufferInfo held last.
            mBuffer.putInt(mOutputBufferInfo.flags);

            if (ret >= 0) {
                mBuffer.putLong(mOutputBufferInfo.presentationTimeUs);
            } else {
                mBuffer.putLong(-1);
            }

            // The same mBuffer is returned on every call and overwritten by the next one, and its
            // position is left at 16, so relative reads need a rewind first.
            return mBuffer;
        }
    }

    private void flush() {
        synchronized (mLock) {
            if (mMediaCodec == null) {
                return;
            }

            try {
                // Exceptions are only printed, so a failed flush looks the same to the caller as a
                // successful one.
                mMediaCodec.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean frameAvailable() {
        synchronized (mLock) {
            if (mStopped) { // 停止后返回true，使阻塞提前返回
                return true;
            }

            return mOnFrameAvailable;
        }
    }

    private ByteBuffer getInputBuffer(int bufferIndex) {
        synchronized (mLock) {
            if (mMediaCodec == null) {
                return null;
            }

            ByteBuffer buffer;
            try {
                buffer = mMediaCodec.getInputBuffer(bufferIndex);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            // Clearing sets position 0 and limit to capacity, ready for the caller to write one
            // access unit from the start.
            buffer.clear();
            return buffer;

        }
    }

    private ByteBuffer getOutputBuffer(int bufferIndex) {
        synchronized (mLock) {
            if (mMediaCodec == null) {
                return null;
            }

            try {
                return mMediaCodec.getOutputBuffer(bufferIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    private float[] getTransformMatrix() {
        synchronized (mLock) {
            if (mSurfaceTexture == null) {
                return null;
            }

            // Fills the shared mMatrix, so the array returned is overwritten by the next call and
            // reflects the frame latched by the last updateTexImage.
            mSurfaceTexture.getTransformMatrix(mMatrix);

            return mMatrix;
        }
    }

    private void queueInputBuffer(int bufferIndex, int size, long pts, int flags) {
        synchronized (mLock) {
            if (mMediaCodec == null) {
                return;
            }

            // Recorded before the queue attempt, so unlike the previous pts and flag it still
            // changes when queueing throws.
            mInputTimestamp = pts;

            try {
                mMediaCodec.queueInputBuffer(bufferIndex, 0, size, pts, flags);
            } catch (Exception e) {
                e.printStackTrace();
                // Nothing was queued, so the previous pts and flag stay those of the last queued
                // buffer.
                return;
            }

            mPreviousTimestamp = pts;
            mPreviousFlag = flags;
        }
    }

    private void releaseOutputBuffer(int bufferIndex) {
        synchronized (mLock) {
            if (mMediaCodec == null) {
                return;
            }

            // A negative index is ignored, so an info code taken from the output record can be
            // passed here unchanged.
            if (bufferIndex < 0) {
                return;
            }

            try {
                // Passing true renders the buffer to mOutputSurface, which leads to
                // onFrameAvailable once the frame reaches the SurfaceTexture.
                mMediaCodec.releaseOutputBuffer(bufferIndex, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drains every output buffer that is ready right now without rendering it, and reports whether
     * any drained buffer carried end of stream; exceptions from MediaCodec are not caught here and
     * reach the caller.
     */
    private boolean seek() {
        synchronized (mLock) {
            if (mMediaCodec == null) {
                return false;
            }

            int index;
            boolean end = false;

            for (;;) {
                index = mMediaCodec.dequeueOutputBuffer(mOutputBufferInfo, 0);

                if (index < 0) {
                    break;
                }

                // Compared with equality, so flags of exactly 4 count as end of stream, but 5,
                // which is end of stream combined with key frame, does not.
                if (mOutputBufferInfo.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                    end = true;
                }

                mMediaCodec.releaseOutputBuffer(index, false);
            }

            return end;
        }
    }

    // 成功返回0，小于0失败
    private int start(int texture, String codecName, int width, int height, ByteBuffer csd0, ByteBuffer csd1) {
       synchronized (mLock) {
           /**
            * 开启MediaCodec解码，超出实例数限制返回-1, 不支持返回-2, 创建失败返回-3
            */

           // 创建硬解码器
           // 这里可能会超出最大限制，则创建不出来

           int maxInstances;

           // Keeps three instances in reserve below the codec's cached maximum: a maximum of 16
           // allows 13 in use, and a maximum of 2 allows 0, so start then always returns -1. The
           // check applies only after the maximum has been cached by a successful start on API 23
           // or later.
           if (MediaCodecUtils.sMaxCodecMap.containsKey(codecName)) {
               maxInstances = MediaCodecUtils.sMaxCodecMap.get(codecName);
               int allowedInstances = maxInstances - 3;
               allowedInstances = allowedInstances <= 0 ? 0 : allowedInstances;

               if (MediaCodecUtils.sUseCodecCount >= allowedInstances) {
                   return -1;
               }
           }

           // Returns -2 when MediaCodecUtils reports that this mime type cannot decode this size.
           if (MediaCodecUtils.isMediaCodecDecodeSupported(codecName, width, height) == false) {
               return -2;
           }

           try {
               mMediaCodec = MediaCodec.createDecoderByType(codecName);
               if (mMediaCodec == null) {
                   return -3;
               }
               // stop gives the instance back once it releases this codec, also on the failures
               // below.
               MediaCodecUtils.sUseCodecCount++;

               // Returns -4 without csd-0; stop releases the codec just created, and its release
               // thread gives back the count added above.
               if (csd0 == null) {
                   stop();
                   return -4;
               }

               MediaFormat mediaFormat = new MediaFormat();
               mediaFormat.setString(MediaFormat.KEY_MIME, codecName);
               mediaFormat.setInteger(MediaFormat.KEY_WIDTH, width);
               mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, height);

               switch (codecName) {
                   case MediaFormat.MIMETYPE_VIDEO_AVC:
                       // AVC needs two codec-specific buffers, the SPS in csd-0 and the PPS in
                       // csd-1, and returns -5 when the second one is absent.
                       if (csd1 == null) {
                           stop();
                           return -5;
                       }

                       mediaFormat.setByteBuffer("csd-0", csd0);
                       mediaFormat.setByteBuffer("csd-1", csd1);
                       break;
                   case MediaFormat.MIMETYPE_VIDEO_HEVC:
                   case MediaFormat.MIMETYPE_VIDEO_MPEG4:
                   case MediaFormat.MIMETYPE_VIDEO_H263:
                       mediaFormat.setByteBuffer("csd-0", csd0);
                       break;
                   // Any mime type not listed returns -6 after releasing the codec.
                   default:
                       stop();
                       return -6;
               }

               // The SurfaceTexture is bound to the caller's GL texture name, and registering this
               // object makes each decoded frame reach onFrameAvailable.
               mSurfaceTexture = new SurfaceTexture(texture);
               mSurfaceTexture.setOnFrameAvailableListener(this);

               mOutputSurface = new Surface(mSurfaceTexture);

               // No crypto and flags 0 configure the codec as a decoder that outputs to the
               // Surface rather than to byte buffers.
               mMediaCodec.configure(mediaFormat, mOutputSurface, null, 0);
               mMediaCodec.start();

               mStarted = true;
               // A stop before this start left mStopped set, which would end frame waits early.
               mStopped = false;

               MediaCodecInfo  mediaCodecInfo = mMediaCodec.getCodecInfo();

               MediaCodecInfo.CodecCapabilities codecCapabilities =
                       mediaCodecInfo.getCapabilitiesForType(codecName);
               // Caches the codec's instance limit, which only exists from API 23, for the
               // capacity check in later starts.
               if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                   maxInstances = codecCapabilities.getMaxSupportedInstances();
                   MediaCodecUtils.sMaxCodecMap.put(codecName, maxInstances);
               }
           } catch (Exception e) { // 捕获崩溃，有些无效的数据 mediacodec会创建失败
               e.printStackTrace();
               stop();
               return -7;
           }

           return 0;
       }
    }

    private void stop() {
        synchronized (mLock) {
            // Set even when no codec exists, so frameAvailable returns true and a caller waiting
            // on frames stops waiting.
            mOnFrameAvailable = false;
            mStopped = true;
        }

        synchronized (mLock) {
            if (mMediaCodec == null) {
                return;
            }

            // 在子线程中释放解码器
            // The thread releases only this codec; the field is cleared now, under the lock, so a
            // later start keeps its own codec and other calls no longer reach this one.
            final MediaCodec codec = mMediaCodec;
            mMediaCodec = null;
            // flush, stop and release can block, so they run on their own thread; the count is
            // given back there after release finishes or throws.
            new Thread(new Runnable() {
                @Override
                public void run() {
                   try {
                       codec.flush();
                       codec.stop();
                       codec.release();
                   } catch (Exception e) {
                       e.printStackTrace();
                   }

                   MediaCodecUtils.sUseCodecCount--;
                }
            }).start();

            try {
                if (mSurfaceTexture != null) {
                    mSurfaceTexture.release();
                    mSurfaceTexture = null;
                }

                if (mOutputSurface != null) {
                    mOutputSurface.release();
                    mOutputSurface = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An input timestamp of -1 marks that nothing has been queued since the last start.
            mStarted = false;
            mInputTimestamp = -1L;
        }
    }

    private boolean stopped() {
        synchronized (mLock) {
            return mStopped;
        }
    }

    private void updateTexImage() {
        synchronized (mLock) {
            if (mSurfaceTexture == null) {
                return;
            }

            try {
                mSurfaceTexture.updateTexImage();
                // Cleared only when the update succeeds, so after a failed update the frame still
                // counts as pending.
                mOnFrameAvailable = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (mLock) {
            mOnFrameAvailable = true;
            // A frame arriving also clears mStopped, so stopped() reports false again and
            // frameAvailable depends on the ready flag once more.
            mStopped = false;
        }
    }
}
