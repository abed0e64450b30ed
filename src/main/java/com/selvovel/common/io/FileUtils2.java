/*
 * Reads and writes whole files, as raw bytes or as UTF-8 text. The string methods wrap the byte
 * methods through the one shared UTF8 charset, so text written by writeString reads back unchanged
 * through readString. Every method reports failure through its return value instead of throwing,
 * and each stream is closed in a finally block through close().
 */
package com.selvovel.common.io;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Whole-file reads and writes. Writes create missing parent folders and replace the file; a
 * failed write is only printed, a failed read returns null.
 */
public class FileUtils2 {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Returns false on null input; a failed mkdirs surfaces as the FileOutputStream's IOException,
     * giving false as well.
     */
    public static boolean writeBytes(byte[] data, File file) {
        if (data == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(out);
        }
    }

    public static boolean writeString(String text, File file) {
        return text != null && writeBytes(text.getBytes(UTF8), file);
    }

    /**
     * A missing path or a directory returns null before any stream opens; an empty file gives an
     * empty array, not null.
     */
    public static byte[] readBytes(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1, so the result holds the whole file
            // however long it is.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    public static String readString(File file) {
        byte[] data = readBytes(file);
        return data == null ? null : new String(data, UTF8);
    }

    /**
     * Close errors are swallowed so they never replace the result already chosen.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
