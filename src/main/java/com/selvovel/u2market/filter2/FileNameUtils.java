/*
 * Filename helper whose only public method routes through insertSuffix with an empty suffix.
 */
package com.selvovel.u2market.filter2;

import android.text.TextUtils;

/**
 * 文件名工具类
 */
public class FileNameUtils {
    /**
     * @return 返回原字符串
     */
    public static String toPlainName(String origin) {
        // Because the suffix is empty, insertSuffix returns origin unchanged.
        return insertSuffix(origin, "");
    }

    /**
     * insertSuffix: 在扩展名之前插入字符串.
     */
    private static String insertSuffix(String origin, String suffix) {
        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(suffix)) {
            return origin;
        }
        // Splits at the last dot, so "photo.jpg" with suffix "_s" becomes "photo_s.jpg"; only the
        // final extension is moved.
        return origin.substring(0, origin.lastIndexOf("."))
                + suffix
                + origin.substring(origin.lastIndexOf("."), origin.length());
    }
}
