/*
 * Sends log lines to Logcat when AppConfig.debug is set or the tag's level is enabled through
 * Log.isLoggable. Null messages print as "null".
 */
package com.selvovel.dbm.utils;

import android.util.Log;

import com.selvovel.AppConfig;

/** 打印日志工具类 */
public class LogUtils2 {
    /** 错误 */
    public static void logError(String tag, String message) {
        // A tag's default level is INFO, so errors print even without AppConfig.debug, while debug
        // lines need the flag or a lowered tag level.
        if (Log.isLoggable(tag, Log.ERROR) || AppConfig.debug) {
            if (message == null) {
                message = "null";
            }
            Log.e(tag, message);
        }
    }

    /** 调试 */
    public static void logDebug(String tag, String message) {
        if (Log.isLoggable(tag, Log.DEBUG) || AppConfig.debug) {
            if (message == null) {
                message = "null";
            }
            Log.d(tag, message);
        }
    }

    /** 信息 */
    public static void logInfo(String tag, String message) {
        // Info lines ignore isLoggable and print only when AppConfig.debug is set.
        if (AppConfig.debug) {
            if (message == null) {
                message = "null";
            }
            Log.i(tag, message);
        }
    }

    /** 输出异常详细信息的信息 */
    public static void logException(String tag, Throwable exception) {
        // The stack trace goes out at error level with an empty message.
        if (Log.isLoggable(tag, Log.VERBOSE) || AppConfig.debug) {
            if (exception == null) {
                exception = new Exception("空");
            }
            Log.e(tag, "", exception);
        }
    }
}
