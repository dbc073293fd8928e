/*
 * Tests MediaCodecDecode under Robolectric with a fake H.264 decoder registered. Its private
 * start, stop and frameAvailable are called by reflection. A start must raise
 * MediaCodecUtils.sUseCodecCount by one, and stop must bring it back once release finishes. A
 * decoder started a second time must report no frame ready.
 */
package com.jeffmony.media.decode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.jeffmony.media.util.MediaCodecUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.ByteBuffer;

/** The native engine calls the decoder's private methods by name; so do these tests. */
@RunWith(RobolectricTestRunner.class)
public class MediaCodecDecodeTest {

    /**
     * Registers "avc.decoder" for H.264 with surface output and a 176x144 maximum, so the 176x144
     * starts below find a decoder that fits.
     */
    @Before
    public void addDecoder() {
        MediaFormat format = MediaFormat.createVideoFormat(MediaCodecUtils.H264_MIME_TYPE, 16, 16);
        format.setInteger(MediaFormat.KEY_MAX_WIDTH, 176);
        format.setInteger(MediaFormat.KEY_MAX_HEIGHT, 144);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build())
                .build());
    }

    @Test
    public void aDecoderCountsAsInUseUntilItStopsAndWaitsForAFrameWhenStartedAgain() throws Exception {
        MediaCodecDecode decode = new MediaCodecDecode();
        // The count is static and shared across the process, so it is compared with its value at
        // entry rather than with zero.
        int before = MediaCodecUtils.sUseCodecCount;
        assertEquals(0, start(decode));
        assertEquals(before + 1, MediaCodecUtils.sUseCodecCount);
        ReflectionHelpers.callInstanceMethod(decode, "stop");
        // The codec is released on a thread of its own.
        for (int i = 0; i < 200 && MediaCodecUtils.sUseCodecCount != before; i++) {
            Thread.sleep(10);
        }
        assertEquals(before, MediaCodecUtils.sUseCodecCount);
        assertEquals(0, start(decode));
        // After the restart no frame is pending yet.
        assertFalse(ReflectionHelpers.<Boolean>callInstanceMethod(decode, "frameAvailable"));
        ReflectionHelpers.callInstanceMethod(decode, "stop");
    }

    /** Starts an H.264 decoder at 176x144 with its two codec-specific buffers. */
    private static int start(MediaCodecDecode decode) {
        // Arguments in the order the decoder's start takes them: an int passed as 0, the mime
        // type, width and height 176x144, then two short codec-specific buffers. A return of 0 is
        // a successful start.
        return ReflectionHelpers.callInstanceMethod(decode, "start",
                ClassParameter.from(int.class, 0),
                ClassParameter.from(String.class, MediaCodecUtils.H264_MIME_TYPE),
                ClassParameter.from(int.class, 176), ClassParameter.from(int.class, 144),
                ClassParameter.from(ByteBuffer.class, ByteBuffer.wrap(new byte[]{0, 0, 0, 1, 0x67})),
                ClassParameter.from(ByteBuffer.class, ByteBuffer.wrap(new byte[]{0, 0, 0, 1, 0x68})));
    }
}
