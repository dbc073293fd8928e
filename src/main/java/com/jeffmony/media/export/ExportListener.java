package com.jeffmony.media.export;

/**
 * Outcome of one export: progress, then exactly one of complete or failed.
 */
public interface ExportListener {

    void onExportComplete();

    void onExportFailed(int module, int errorCode, String msg);

    /**
     * @param progress 0 to 1
     */
    void onExportProgress(float progress);
}
