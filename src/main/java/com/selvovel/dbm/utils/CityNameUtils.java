package com.selvovel.dbm.utils;

import android.text.TextUtils;

/** 城市名和城市id */
public class CityNameUtils {

    public static int toInt(String value) {
        return NumberUtils.parseInt(value);
    }

    public static int parseInt(String value) {
        return NumberUtils.parseInt(value);
    }

    /** The city name without a trailing 市/地区/自治州 etc., e.g. "北京市" gives "北京". */
    public static String format(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return "";
        }
        return cityName.trim().replaceAll("(市|地区|自治州|盟)$", "");
    }
}
