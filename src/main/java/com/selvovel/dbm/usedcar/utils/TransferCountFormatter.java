package com.selvovel.dbm.usedcar.utils;

import android.text.TextUtils;

/**
 * The transfer count of the car archive: "0" or nothing gives "0次", a number n gives "n次", other
 * text is shown as sent.
 */
public class TransferCountFormatter {

    public static String format(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0次";
        }
        String c = count.trim();
        return c.matches("\\d+") ? Integer.parseInt(c) + "次" : c;
    }
}
