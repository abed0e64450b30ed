/*
 * Formats the current time and parses time strings to epoch milliseconds with SimpleDateFormat,
 * using the default locale and time zone. Each call builds its own formatter, so no formatter is
 * shared between calls.
 */
package com.selvovel.commonlibraries.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * 获取当前时间
     *
     */
    public static String getCurrentTime(){
        Date current = new Date();
        // The pattern yields strings such as 2016/08/08 12:00:00, the same pattern
        // parseDefaultTime reads back.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return sdf.format(current);
    }


    /**
     * 获取固定格式的当前时间
     *
     * @param format 指定格式
     */
    public static String formatCurrentTime(String format){
        Date current = new Date();
        SimpleDateFormat sdf=new SimpleDateFormat(format);
        return sdf.format(current);
    }

    /**
     * 将String型格式化,比如20160808120000转换为时间戳
     *
     * @param time 时间字符串
     * @param pattern 要转换的格式
     */
    public static long parseTime(String time, String pattern){
        // Stays 0 when parsing fails, so callers cannot tell a bad string from the epoch itself.
        long time_mils = 0;
        SimpleDateFormat formatDate = new SimpleDateFormat(pattern);
        try {
            Date date = formatDate.parse(time);
            time_mils = date.getTime();
        } catch(ParseException e) {
            e.printStackTrace();
        }
        return time_mils;
    }

    /**
     * 将默认格式（yyyy/MM/dd HH:mm:ss）的String型格式化,比如2016/08/08 12:00:00转换为时间戳
     *
     * @param time 时间字符串
     */
    public static long parseDefaultTime(String time){
        long time_mils = 0;
        // Example: "2016/08/08 12:00:00" parses to that moment in the device's time zone; any
        // other layout throws, is caught, and 0 is returned.
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            Date date = formatDate.parse(time);
            time_mils = date.getTime();
        } catch(ParseException e) {
            e.printStackTrace();
        }
        return time_mils;
    }


}
