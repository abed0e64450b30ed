package com.selvovel.u2market.filter2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes a typed keyword for a request parameter (UTF-8 URL encoding).
 */
public class KeywordEncoder {

    public static String encode(String keyword) {
        if (keyword == null) {
            return "";
        }
        try {
            return URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return keyword;
        }
    }
}
