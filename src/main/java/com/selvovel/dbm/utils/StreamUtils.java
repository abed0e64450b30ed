package com.selvovel.dbm.utils;

import java.io.Closeable;
import java.io.IOException;

/** 流工具类 */
public class StreamUtils {

    /** Closes the stream, ignoring null and errors. */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
