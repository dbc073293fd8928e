/*
 * Registers a shadow H.264 decoder and encoder with different size limits, then checks the
 * MediaCodecUtils queries against them. They look up the decoder or encoder listing a MIME type,
 * its instance count and whether a size fits. HEVC is never registered, so every HEVC query must
 * come back empty, zero or false.
 */
package com.jeffmony.media.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class MediaCodecUtilsTest {

    /**
     * Kept as a field so the test can read the instance count straight from its capabilities.
     */
    private final MediaCodecInfo decoder = codec("avc.decoder", false, 176, 144);

    @Before
    public void addCodecs() {
        // Added before each test so the codec list holds exactly these two codecs.
        ShadowMediaCodecList.addCodec(decoder);
        ShadowMediaCodecList.addCodec(codec("avc.encoder", true, 128, 96));
    }

    @Test
    public void answersFromTheDecoderOrEncoderListingTheMime() {
        int instances = decoder.getCapabilitiesForType(MediaCodecUtils.H264_MIME_TYPE).getMaxSupportedInstances();
        // An upper-case MIME type must still match the lower-case one the decoder lists.
        assertEquals(instances, MediaCodecUtils.getMaxDecodeInstance("VIDEO/AVC"));
        assertEquals(0, MediaCodecUtils.getMaxDecodeInstance(MediaCodecUtils.HEVC_MIME_TYPE));
        assertEquals("avc.encoder", MediaCodecUtils.getMediaCodecEncoder(MediaCodecUtils.H264_MIME_TYPE).getName());
        assertNull(MediaCodecUtils.getMediaCodecEncoder(MediaCodecUtils.HEVC_MIME_TYPE));
        assertTrue(MediaCodecUtils.isMediaCodecDecodeSupported(MediaCodecUtils.H264_MIME_TYPE, 176, 144));
        // Only the decoder reaches 176x144; the encoder stops at 128x96, so the same size fails
        // for encoding.
        assertFalse(MediaCodecUtils.isMediaCodecEncodeSupported(MediaCodecUtils.H264_MIME_TYPE, 176, 144));
        assertFalse(MediaCodecUtils.isMediaCodecDecodeSupported(MediaCodecUtils.HEVC_MIME_TYPE, 176, 144));
    }

    /** A video/avc codec taking sizes from 16x16 up to width x height. */
    private static MediaCodecInfo codec(String name, boolean encoder, int width, int height) {
        // The 16x16 in the format is the smallest size; the maximums set below give the upper
        // bound.
        MediaFormat format = MediaFormat.createVideoFormat(MediaCodecUtils.H264_MIME_TYPE, 16, 16);
        format.setInteger(MediaFormat.KEY_MAX_WIDTH, width);
        format.setInteger(MediaFormat.KEY_MAX_HEIGHT, height);
        return MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(encoder)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format).setIsEncoder(encoder)
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build())
                .build();
    }
}
