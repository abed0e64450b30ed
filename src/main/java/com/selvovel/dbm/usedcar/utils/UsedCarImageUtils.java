package com.selvovel.dbm.usedcar.utils;

import android.text.TextUtils;

/**
 * Picture addresses of used cars: the server may send a picture as a path on its image host
 * instead of a full address.
 */
public class UsedCarImageUtils {

    /** Host of the used-car pictures sent as paths. */
    static final String IMAGE_HOST = "https://img.usedcar.example/";

    /** The full address of a picture: a full address stays, a path is put on the image host. */
    public static String getPicUrl(String pic) {
        if (TextUtils.isEmpty(pic)) {
            return "";
        }
        if (pic.startsWith("http://") || pic.startsWith("https://")) {
            return pic;
        }
        String host = System.getProperty("app.server");
        String base = TextUtils.isEmpty(host) ? IMAGE_HOST : host + "/img/";
        return base + (pic.startsWith("/") ? pic.substring(1) : pic);
    }
}
