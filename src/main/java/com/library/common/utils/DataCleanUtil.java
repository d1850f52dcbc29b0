/*
 * Measures and empties the app's internal and external cache directories, walking each tree
 * recursively. A missing external cache counts as zero and is skipped.
 */
package com.library.common.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal and external cache).
 */
public class DataCleanUtil {

    /**
     * Total cache size in megabytes, e.g. "0M", "1.25M".
     */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        // Divides the byte count by 1048576 to two decimals, rounding half up; 1310720 bytes gives
        // 1.25, and stripTrailingZeros turns 1.50 into 1.5.
        BigDecimal mb = new BigDecimal(size).divide(new BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_HALF_UP);
        // Zero is written directly as "0" rather than formatted from the scaled value 0.00.
        return (mb.signum() == 0 ? "0" : mb.stripTrailingZeros().toPlainString()) + "M";
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists())
            return 0;
        if (file.isFile())
            return file.length();
        long size = 0;
        // listFiles can return null, for example for an unreadable directory; such a directory
        // adds nothing.
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                size += folderSize(child);
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null)
            return;
        for (File child : children) {
            // A directory must be emptied before File.delete can remove it; the cache roots
            // themselves are kept.
            deleteContents(child);
            child.delete();
        }
    }
}
