package com.selvovel.ads.utils;

import com.selvovel.ads.data.DataConfig;

public class SignUtils {

    /**
     * Signature sent beside the AdRequest JSON: lower-case MD5 of the app key followed by the
     * exact JSON string.
     */
    public static String getSign(String json) {
        return MD5Utils.MD5(DataConfig.appKey + json).toLowerCase();
    }
}
