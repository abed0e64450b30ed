/*
 * Both public methods feed bytes into an MD5 digest and format the 16-byte result through hex as
 * 32 characters. getMd5ByFile reads the file in 8192-byte chunks, so a large file is never held in
 * memory at once.
 */
package com.selvovel.updatelib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/** MD5 of a text or a file, as 32 lower-case hex digits ("" on failure). */
public class FileUtils {

    private static String hex(byte[] hash) {
        StringBuilder sb = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Masking with 0xff makes the byte unsigned so that %02x always gives two digits, e.g.
            // byte -1 becomes ff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String getMD5ByString(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The text is hashed as UTF-8 bytes. A null text throws and therefore returns "".
            return hex(md.digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMd5ByFile(File file) {
        InputStream in = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            return hex(md.digest());
        } catch (Exception e) {
            return "";
        } finally {
            // in stays null when the file cannot be opened, so only a stream that was actually
            // opened is closed.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
