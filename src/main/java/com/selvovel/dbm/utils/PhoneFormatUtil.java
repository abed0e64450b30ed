package com.selvovel.dbm.utils;

/** 电话号码格式 */
public class PhoneFormatUtil {

    /** The number with spaces and dashes removed, ready for dialing. */
    public static String formatPhone(String phone) {
        return phone == null ? "" : phone.replaceAll("[\\s-]", "");
    }

    public static String format(String phone) {
        return formatPhone(phone);
    }
}
