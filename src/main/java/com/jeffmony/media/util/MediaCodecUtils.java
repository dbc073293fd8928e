/*
 * Queries the platform codec list (MediaCodecList with ALL_CODECS) for decoders or encoders of a
 * given MIME type: their instance limits, the first matching encoder, and whether a frame size is
 * supported. Each method builds a fresh list and scans it in list order. It stops at the first
 * codec whose supported types match the MIME string ignoring case, so that single codec alone
 * decides the answer. The mime argument must be non-null, because equalsIgnoreCase is called on
 * it.
 */
package com.jeffmony.media.util;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class MediaCodecUtils {

    public static final String HEVC_MIME_TYPE = "video/hevc";
    public static final String H264_MIME_TYPE = "video/avc";

    public static Map<String, Integer> sMaxCodecMap = new HashMap<>();
    public static int sUseCodecCount = 0;

    // 查询系统支持的最大解码实例数 isEncoder为false的时候
    public static int getMaxDecodeInstance(String mime){
        // Below Android M the list is not scanned and 1 is returned, since
        // getMaxSupportedInstances only exists from API 23.
        int max = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MediaCodecInfo[] infos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
            // Reset to 0 on M and above, so a type that no decoder lists yields 0 rather than 1.
            max = 0;
            for (int i = 0; i < infos.length; ++i) {
                MediaCodecInfo codecInfo = infos[i];
                if (codecInfo.isEncoder()) {
                    continue;
                }
                for (String type : codecInfo.getSupportedTypes()) {
                    if (mime.equalsIgnoreCase(type)) {
                        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(type);
                        if (capabilities != null) {
                            // The first matching decoder's limit is returned as is; later decoders
                            // for the same type are not consulted or summed.
                            return capabilities.getMaxSupportedInstances();
                        }
                    }
                }
            }
        }
        return max;
    }

    // 查询系统支持的最大编码实例数 isEncoder为true的时候
    public static int getMaxEncodeInstance(String mime){
        // Mirrors the decoder query with the filter inverted: it returns 1 below M and 0 on M and
        // above when no encoder lists the type.
        int max = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MediaCodecInfo[] infos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
            max = 0;
            for (int i = 0; i < infos.length; ++i) {
                MediaCodecInfo codecInfo = infos[i];
                if (!codecInfo.isEncoder()) {
                    continue;
                }
                for (String type : codecInfo.getSupportedTypes()) {
                    if (mime.equalsIgnoreCase(type)) {
                        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(type);
                        if (capabilities != null) {
                            return capabilities.getMaxSupportedInstances();
                        }
                    }
                }
            }
        }
        return max;
    }


    // 获取对应mime type的MediaCodec编码信息
    public static MediaCodecInfo getMediaCodecEncoder(String mimeType) {
        // Returns the first encoder in list order that lists the type, or null when none does, so
        // callers must check for null.
        MediaCodecInfo[] codecInfos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
        for (int i = 0; i < codecInfos.length; ++i) {
            MediaCodecInfo codecInfo = codecInfos[i];
            if (!codecInfo.isEncoder()) {
                continue;
            }
            for (String type : codecInfo.getSupportedTypes()) {
                if (mimeType.equalsIgnoreCase(type)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }

    // 查询是否支持对应分辨率的解码
    public static boolean isMediaCodecDecodeSupported(String mime, int width, int height) {
        MediaCodecInfo[] infos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
        for (int i = 0; i < infos.length; ++i) {
            MediaCodecInfo codecInfo = infos[i];
            if (codecInfo.isEncoder()) {
                continue;
            }
            for (String type : codecInfo.getSupportedTypes()) {
                if (mime.equalsIgnoreCase(type)) {
                    // Audio types have no video capabilities, so a match there falls through and
                    // the scan moves on to later codecs.
                    MediaCodecInfo.VideoCapabilities videoCapabilities = codecInfo.getCapabilitiesForType(type).getVideoCapabilities();
                    if (videoCapabilities != null) {
                        // Only this first decoder's answer counts: if it rejects 3840x2160, false
                        // is returned even when a later decoder would accept that size.
                        return videoCapabilities.isSizeSupported(width, height);
                    }
                }
            }
        }
        // Reached when no decoder lists the type with video capabilities.
        return false;
    }

    // 查询是否支持对应分辨率的编码
    public static boolean isMediaCodecEncodeSupported(String mime, int width, int height) {
        // Encoder counterpart with the same first-match rule, returning false when no encoder
        // lists the type with video capabilities.
        MediaCodecInfo[] infos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
        for (int i = 0; i < infos.length; ++i) {
            MediaCodecInfo codecInfo = infos[i];
            if (!codecInfo.isEncoder()) {
                continue;
            }
            for (String type : codecInfo.getSupportedTypes()) {
                if (mime.equalsIgnoreCase(type)) {
                    MediaCodecInfo.VideoCapabilities videoCapabilities = codecInfo.getCapabilitiesForType(type).getVideoCapabilities();
                    if (videoCapabilities != null) {
                        return videoCapabilities.isSizeSupported(width, height);
                    }
                }
            }
        }
        return false;
    }
}
