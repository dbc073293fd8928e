// Stand-in for the native media engine libmediasdk (missing), export part: a Robolectric shadow of
// VideoExportImpl's native methods. It renders and encodes nothing.
package com.jeffmony.media.engine;

import com.jeffmony.media.effect.InputType;
import com.jeffmony.media.export.ExportInfo;
import com.jeffmony.media.export.VideoExportImpl;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Exports on a worker thread by copying the draft's first clip to the output path, reporting
 * progress as it goes, then completion (or failure). Cancel stops the copy, waits for the worker
 * and removes the partial file.
 */
@Implements(VideoExportImpl.class)
public class ShadowVideoExportImpl {

    private static final int ERROR_EXPORT = -1;

    @RealObject
    private VideoExportImpl mExport;
    private Thread mWorker;
    private volatile boolean mCancelled;

    @Implementation
    protected long create() {
        return Engine.newHandle();
    }

    @Implementation
    protected int export(long id, String draft, int type, ExportInfo info) {
        mWorker = new Thread(() -> run(draft, type, new File(info.getPath())), "VideoExport");
        mWorker.start();
        return 0;
    }

    @Implementation
    protected void cancel(long id) {
        mCancelled = true;
        try {
            if (mWorker != null) {
                mWorker.join();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void run(String draft, int type, File output) {
        try {
            String content = type == InputType.FILE.ordinal() ? new String(Files.readAllBytes(new File(draft).toPath())) : draft;
            File source = new File(new JSONObject(content).getJSONArray("clips").getJSONObject(0).getString("path"));
            output.getAbsoluteFile().getParentFile().mkdirs();
            long total = source.length();
            long done = 0;
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; !mCancelled && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    Engine.call(mExport, "onExportProgress", (float) done / total);
                }
            }
        } catch (Exception e) {
            Engine.call(mExport, "onExportFailed", 0, ERROR_EXPORT, String.valueOf(e.getMessage()));
            return;
        }
        if (mCancelled) {
            output.delete();
        } else {
            Engine.call(mExport, "onExportComplete");
        }
    }
}
