/*
 * Turns score text into numbers through NumberUtils. toInt truncates ("4.8" gives 4), the other
 * two keep the fraction, and bad text gives 0.
 */
package com.selvovel.dbm.utils;

/** 评分和数值的文字转换,失败为0 */
public class ScoreUtils {

    public static float toFloat(String value) {
        return NumberUtils.parseFloat(value);
    }

    public static int toInt(String value) {
        return NumberUtils.parseInt(value);
    }

    public static float parse(String value) {
        return NumberUtils.parseFloat(value);
    }
}
