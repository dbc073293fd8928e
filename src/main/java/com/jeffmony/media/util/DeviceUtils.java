/*
 * Collects device facts (SDK level, manufacturer, model and memory) in static fields and uses them
 * to classify a device as low-end. init must run first so that a Context is stored. isLowDevice
 * re-reads memory through ActivityManager on every call. Without init the total stays 0, so the
 * answer is false. setMemLimit changes the megabyte threshold that every caller shares.
 */
package com.jeffmony.media.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class DeviceUtils {

    private static int sLevel;
    private static long sTotalMem;
    private static long sAvailableMem;
    private static Context sContext;
    private static String sManufacturer = "";
    private static String sModel = "";
    /**
     * Threshold in megabytes, compared against the total memory after conversion from bytes.
     */
    private static long sMemLimit = 1024;

    public static void init(Context context) {
        sContext = context;
        sLevel = Build.VERSION.SDK_INT;
        sManufacturer = Build.MANUFACTURER;
        sModel = Build.MODEL;
    }

    /**
     * Refreshes both memory fields, and leaves them unchanged when init was never called.
     */
    private static void initMemoryInfo() {
        if (sContext == null) {
            return;
        }
        ActivityManager am = (ActivityManager) sContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        sTotalMem = memoryInfo.totalMem;
        sAvailableMem = memoryInfo.availMem;
    }

    private static String getManufacturer() {
        return TextUtils.isEmpty(sManufacturer) ? "" : sManufacturer.toLowerCase();
    }

    private static int getLevel() {
        return sLevel;
    }

    private static String getModel() {
        return TextUtils.isEmpty(sModel) ? "" : sModel.toLowerCase();
    }

    private static long getTotalMem() {
        return sTotalMem;
    }

    private static long getAvailableMem() {
        return sAvailableMem;
    }

    public static void setMemLimit(long memLimit) {
        // Zero is ignored, so the limit keeps its previous value.
        if (memLimit == 0L) {
            return;
        }
        sMemLimit = memLimit;
    }

    public static boolean isLowDevice() {
        initMemoryInfo();
        int level = getLevel();
        long totalMem = getTotalMem();
        // Zero means memory was never read, and that case is reported as not low.
        if (totalMem == 0L) {
            return false;
        }
        // Example: 2147483648 bytes / 1024 / 1024 gives 2048 MB, which is above the default 1024,
        // so the device is not low.
        long totalMemMb = totalMem / 1024L / 1024L;
        // 低版本系统且运行内存不超过限制(MB)时视为低端机
        return level <= Build.VERSION_CODES.N_MR1 && totalMemMb <= sMemLimit;
    }
}
