package com.selvovel.admaster.util;

import com.selvovel.ads.utils.MD5Utils;

public class SignUtil {

    /**
     * Request signature: MD5 hex of the salted request.
     */
    public static String sign(String s) {
        return MD5Utils.MD5(s);
    }

    /**
     * Device-id hash for the third-party tracking URLs: lower-case MD5 hex.
     */
    public static String hash(String s) {
        return MD5Utils.MD5(s);
    }
}
