/*
 * Sizes and empties the cache folders returned by cacheDirs: the internal one always, the external
 * one only when the platform reports it. getTotalCacheSize sums folderSize over those folders and
 * scales the byte count to KB, MB or GB. clearAllCache runs deleteContents on each folder, so the
 * folders themselves survive.
 */
package com.talvelin.makeing.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Measures and clears the app's cache: its internal cache folder and, where there is one, its
 * external cache folder.
 */
public class CacheUtils {

    /** The cache's size as short text, e.g. "0KB", "1.5KB", "2.25MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += folderSize(dir);
        }
        // Example: 2048 bytes gives 2.0 KB, which format turns into "2KB"; 1536 bytes gives
        // "1.5KB".
        double kiloBytes = size / 1024.0;
        if (kiloBytes < 1024) {
            return format(kiloBytes) + "KB";
        }
        double megaBytes = kiloBytes / 1024;
        if (megaBytes < 1024) {
            return format(megaBytes) + "MB";
        }
        return format(megaBytes / 1024) + "GB";
    }

    /** Deletes everything inside the cache folders; the folders themselves stay. */
    public static void clearAllCache(Context context) {
        for (File dir : cacheDirs(context)) {
            deleteContents(dir);
        }
    }

    private static File[] cacheDirs(Context context) {
        File external = context.getExternalCacheDir();
        // getExternalCacheDir can return null when external storage is unavailable, and then only
        // the internal folder is measured or cleared.
        return external == null ? new File[]{context.getCacheDir()}
                : new File[]{context.getCacheDir(), external};
    }

    private static long folderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            // listFiles returns null for a plain file, so the file's own length is its size; a
            // path that does not exist has length 0.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += folderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                // Children are emptied first because File.delete does not remove a directory that
                // still has entries; a failed delete is ignored.
                child.delete();
            }
        }
    }

    private static String format(double value) {
        // Rounds half up to two places, then drops trailing zeros; toPlainString prints a value
        // such as 100.00 as "100" rather than in exponent form.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
