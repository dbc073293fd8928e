package com.jeffmony.media.export;

import com.jeffmony.media.effect.InputType;

/**
 * 视频导出接口. One export per instance; callbacks arrive on the main thread.
 */
public interface IVideoExport {

    /**
     * @param draft 草稿: a file path (FILE) or the content from IVideoEditor.saveDraft (BUFFER)
     * @param info 输出文件路径和参数
     * @return 0 when the export started, negative otherwise; the outcome arrives through listener
     */
    int export(String draft, InputType type, ExportInfo info, ExportListener listener);

    /**
     * Stops the export. No callback follows, not even one already on its way.
     */
    void cancel();

    void setVideoRenderListener(VideoExportRenderListener listener);
}
