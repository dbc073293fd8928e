/*
 * Factory for the SDK's audio and video objects that first makes sure the native libraries are
 * loaded. The static initializer loads them once, and each factory method calls load() again,
 * which returns at once after a successful load.
 */
package com.jeffmony.media;

import android.content.Context;

import com.jeffmony.media.audio.AudioInfoImpl;
import com.jeffmony.media.audio.AudioPlayerImpl;
import com.jeffmony.media.audio.IAudioInfo;
import com.jeffmony.media.audio.IAudioPlayer;
import com.jeffmony.media.editor.IVideoEditor;
import com.jeffmony.media.editor.VideoEditorImpl;
import com.jeffmony.media.export.IVideoExport;
import com.jeffmony.media.export.VideoExportImpl;
import com.jeffmony.media.record.IVideoRecord;
import com.jeffmony.media.record.VideoRecordImpl;
import com.jeffmony.media.video.IVideoExtract;
import com.jeffmony.media.video.VideoExtractImpl;

public class MediaSdk {

    /**
     * True once both native libraries have loaded; it stops load() from repeating the calls.
     */
    private static boolean sLoadLibrary = false;

    static {
        load();
    }

    public static IAudioInfo createAudioInfo() {
        load();
        return new AudioInfoImpl();
    }

    public static IAudioPlayer createAudioPlayer() {
        load();
        return new AudioPlayerImpl();
    }

    public static IVideoEditor createVideoEditor() {
        load();
        return new VideoEditorImpl();
    }

    public static IVideoExport createVideoExport() {
        load();
        return new VideoExportImpl();
    }

    public static IVideoExtract createVideoExtract() {
        load();
        return new VideoExtractImpl();
    }

    public static IVideoRecord createVideoRecord(Context context) {
        load();
        return new VideoRecordImpl(context);
    }

    public static void load() {
        if (sLoadLibrary) {
            return;
        }
        System.loadLibrary("c++_shared");
        System.loadLibrary("mediasdk");
        // Set only after both loads return, so if either throws, the next load() call tries again.
        sLoadLibrary = true;
    }
}
