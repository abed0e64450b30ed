/*
 * Writes log lines to Android's Log, but only while AppConfig.debug is true. Each public method is
 * one more name for write() at a fixed level: verbose, debug/d, info/i/log/logInfo, or
 * error/e/logException. Any message object is accepted; a Throwable is written as its full stack
 * trace, and anything else is written as its toString().
 */
package com.selvovel.dbm.utils;

import android.util.Log;

import com.selvovel.AppConfig;

/** 打印日志工具类:只在调试包(AppConfig.debug)中输出;消息可以是文字或异常 */
public class LogUtils {

    /**
     * Read on every call, so changing AppConfig.debug at run time switches logging on or off
     * straight away.
     */
    private static boolean enabled() {
        return AppConfig.debug;
    }

    /**
     * Turns a null message into the text "null", so Log.println is never given a null message.
     */
    private static String text(Object message) {
        return message == null ? "null" : message.toString();
    }

    private static void write(int level, String tag, Object message) {
        if (!enabled()) {
            return;
        }
        // Exceptions are expanded with Log.getStackTraceString, so the cause chain is logged and
        // not just the exception's toString().
        if (message instanceof Throwable) {
            Log.println(level, tag, Log.getStackTraceString((Throwable) message));
        } else {
            Log.println(level, tag, text(message));
        }
    }

    public static void log(String tag, Object message) {
        write(Log.INFO, tag, message);
    }

    public static void verbose(String tag, Object message) {
        write(Log.VERBOSE, tag, message);
    }

    public static void debug(String tag, Object message) {
        write(Log.DEBUG, tag, message);
    }

    public static void d(String tag, Object message) {
        write(Log.DEBUG, tag, message);
    }

    public static void info(String tag, Object message) {
        write(Log.INFO, tag, message);
    }

    public static void i(String tag, Object message) {
        write(Log.INFO, tag, message);
    }

    public static void logInfo(String tag, Object message) {
        write(Log.INFO, tag, message);
    }

    public static void error(String tag, Object message) {
        write(Log.ERROR, tag, message);
    }

    public static void e(String tag, Object message) {
        write(Log.ERROR, tag, message);
    }

    public static void logException(String tag, Throwable exception) {
        // A null exception is logged as a newly created Exception, so the stack trace shows where
        // logException was called.
        write(Log.ERROR, tag, exception == null ? new Exception("空") : exception);
    }
}
