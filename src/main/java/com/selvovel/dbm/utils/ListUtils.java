package com.selvovel.dbm.utils;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Map;

/** 集合工具类:null 的集合按空处理 */
public class ListUtils {

    public static int size(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    public static int size(Object[] array) {
        return array == null ? 0 : array.length;
    }

    public static int getSize(Collection<?> list) {
        return size(list);
    }

    public static int sizeOf(Collection<?> list) {
        return size(list);
    }

    /** Length of the text, or def when it is null. */
    public static int getLength(CharSequence text, int def) {
        return text == null ? def : text.length();
    }

    /** Equal, with null equal only to null. */
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The map as "k1=v1&k2=v2" in the map's order, values URL-encoded (UTF-8); a null value is
     * sent empty. Empty for a null or empty map.
     */
    public static StringBuilder buildQuery(Map<String, ?> map) {
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                if (e.getKey() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                String v = e.getValue() == null ? "" : e.getValue().toString();
                try {
                    v = java.net.URLEncoder.encode(v, "UTF-8");
                } catch (java.io.UnsupportedEncodingException ignored) {
                }
                sb.append(e.getKey()).append('=').append(v);
            }
        }
        return sb;
    }

    /** The text trimmed, with runs of white space made one space; null gives "". */
    public static String sanitize(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.trim().replaceAll("\\s+", " ");
    }
}
