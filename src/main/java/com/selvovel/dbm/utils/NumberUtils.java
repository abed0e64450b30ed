/*
 * Turns text into numbers, never throwing. Empty, null or bad text gives zero. The integer parsers
 * fall back to parsing a decimal and truncating it. The two formatters build byte-size and
 * play-time labels in Locale.US, so the digits and the decimal point do not change with the device
 * language.
 */
package com.selvovel.dbm.utils;

import android.text.TextUtils;

/** 数字转换工具类:转换失败或为空时返回0 */
public class NumberUtils {

    public static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Trimmed first, so " 42 " parses as 42.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            try {
                // The fallback truncates toward zero: "3.9" gives 3 and "-2.5" gives -2. Text
                // beyond int range, such as "99999999999", fails the first parse and the cast caps
                // it at 2147483647.
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    public static int toInt(String value) {
        return parseInt(value);
    }

    public static long toLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            try {
                // Same truncating fallback as parseInt: "12.7" gives 12.
                return (long) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }

    public static float parseFloat(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** Same as parseFloat. */
    public static float toFloat(String value) {
        return parseFloat(value);
    }

    /** Same as parseFloat. */
    public static float parseNumber(String value) {
        return parseFloat(value);
    }

    public static double parseDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0d;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /** A byte count as text: "512B", "1.5K", "12.3M", "1.2G". */
    public static String formatSize(String bytes) {
        double size = parseDouble(bytes);
        if (size < 1024) {
            // Fractions are dropped for small sizes: "512.7" gives "512B".
            return (long) size + "B";
        }
        String[] units = {"K", "M", "G", "T"};
        int i = -1;
        // Divides by 1024 until the value drops below 1024 or the unit reaches "T". For example,
        // 1536 gives 1.5 with i=0, so the label is "1.5K". Sizes past 1024 T stay in "T".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(java.util.Locale.US, "%.1f%s", size, units[i]);
    }

    /** Seconds as a play time: "05:07", or "1:02:03" from an hour on. */
    public static String formatDuration(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // For example, 3723 seconds gives h=1, m=2, s=3, which prints "1:02:03". 307 seconds gives
        // "05:07", and a negative value, clamped to 0 above, gives "00:00".
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(java.util.Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(java.util.Locale.US, "%02d:%02d", m, s);
    }
}
