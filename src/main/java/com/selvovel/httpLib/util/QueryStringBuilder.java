/*
 * Joins a TreeMap into key=value pairs separated by &, in sorted key order and without
 * URL-encoding. Null or empty input gives an empty builder.
 */
package com.selvovel.httpLib.util;

import java.util.Set;
import java.util.TreeMap;

public class QueryStringBuilder {

    public static StringBuilder toQueryString(TreeMap<String, String> params) {
        //Join params as key=value pairs separated by &
        StringBuilder array = null;
        if (params != null && params.size() > 0) {
            array = new StringBuilder(params.size() * 20);
            Set<String> keys = params.keySet();
            for (String k : keys) {
                if (k != null) {
                    Object valueObj = params.get(k);
                    String val = (valueObj == null) ? "" : valueObj.toString();
                    array.append(k).append("=").append(val).append("&");
                }
            }

            // Removes the trailing &; for example, {a=1, b=null} gives "a=1&b=".
            array.replace(array.length()-1, array.length(), "");
        } else {
            array = new StringBuilder();
        }

        return array;
    }
}
