/*
 * Small date-string helpers built on SimpleDateFormat, using the default locale and time zone.
 */
package com.selvovel.u2market.filter2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化
 */
public class DateUtils {

    /**
     * 将年份转换为“yyyy年”格式，解析失败时原样返回
     */
    public static String toChineseYear(String year) {
        // For example "2015" becomes "2015年"; for null or unparsable input the stack trace is
        // printed and the input is returned unchanged.
        SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
        SimpleDateFormat chineseYear = new SimpleDateFormat("yyyy年");
        try {
            Date userBirthday = yyyy.parse(year);
            return chineseYear.format(userBirthday);
        } catch (Exception e) {
            e.printStackTrace();
            return year;
        }
    }

    public static String formatNow(String formatStr) {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        return format.format(date);
    }
}
