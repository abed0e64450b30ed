package com.selvovel.dbm.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** 时间格式化 */
public class TimeUtils {

    /** The current time in the pattern, e.g. "yyyyMMdd_HHmmss". */
    public static String formatCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
