/*
 * Checks that CacheUtils adds the internal and external cache folders, nested folders included,
 * into one size string, and that clearing empties both folders. The write helper makes files of
 * exact byte lengths, which the test expects back as KB or MB text.
 */
package com.talvelin.makeing.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheUtilsTest {

    /**
     * Parent folders are made first so nested paths such as a/b/page can be created; setLength
     * gives the file exactly that many bytes without writing content.
     */
    public static void write(File file, long length) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
    }

    @Test
    public void sizeCountsNestedAndExternalCacheAndClearingEmptiesBoth() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("0KB", CacheUtils.getTotalCacheSize(context));
        write(new File(context.getCacheDir(), "a/b/page"), 1024);
        write(new File(context.getExternalCacheDir(), "image"), 512);
        // 1024 + 512 = 1536 bytes, shown as 1.5KB, so both the nested internal file and the
        // external file count.
        assertEquals("1.5KB", CacheUtils.getTotalCacheSize(context));
        write(new File(context.getCacheDir(), "video"), 3 * 1024 * 1024);
        // 3 * 1048576 + 1536 = 3147264 bytes; the leftover 1.5KB does not show in "3MB".
        assertEquals("3MB", CacheUtils.getTotalCacheSize(context));

        CacheUtils.clearAllCache(context);

        assertEquals("0KB", CacheUtils.getTotalCacheSize(context));
        // list() returns null for a folder that does not exist, so a length of 0 also proves the
        // folders survive the clear.
        assertEquals(0, context.getCacheDir().list().length);
        assertEquals(0, context.getExternalCacheDir().list().length);
    }
}
