package com.selvovel.dbm.utils;

import android.text.TextUtils;

/** 电话号码校验 */
public class PhoneNumberUtils {

    /** 11 digits starting with 1 (spaces and dashes ignored). */
    public static boolean isMobileNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return phone.replaceAll("[\\s-]", "").matches("1\\d{10}");
    }

    /** A fixed line: area code 0 + 2-3 digits, then 7-8 digits (dash optional), or a 400/800 number. */
    public static boolean isFixedLineNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        String p = phone.replaceAll("\\s", "");
        return p.matches("0\\d{2,3}-?\\d{7,8}") || p.matches("[48]00-?\\d{3}-?\\d{4}");
    }
}
