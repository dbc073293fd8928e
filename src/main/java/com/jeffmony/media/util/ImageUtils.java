package com.jeffmony.media.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtils {
    /**
     * 保存bitmap图片
     *
     * @param mBitmap 要保存的图片
     * @param path 保存路径
     */
    public static boolean saveImage(Bitmap mBitmap, String path) {
        if (mBitmap == null) {
            return false;
        }
        // A bitmap with zero width or height is refused before any file is touched.
        if (mBitmap.getWidth() == 0 || mBitmap.getHeight() == 0) {
            return false;
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Only one directory level is created. If a higher parent is also missing, mkdir fails and
        // false is returned. A bare file name has no parent to create.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdir();
            if (!file.getParentFile().exists()) {
                return false;
            }
        }
        boolean bSuccess = false;
        FileOutputStream fos = null;
        try {
            file = new File(path);
            // Any existing file at the path is deleted before writing.
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);
            // Always JPEG at quality 100, whatever the file extension says. Alpha is not kept.
            boolean compressed = mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // compress's own result, once compress and flush return without throwing.
            bSuccess = compressed;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bSuccess;
    }
}
