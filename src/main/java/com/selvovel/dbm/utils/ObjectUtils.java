package com.selvovel.dbm.utils;

import java.util.List;

/** 通用工具类 */
public class ObjectUtils {

    /**
     * 得到 集合的个数
     *
     * @param list List<? extends Object>
     * @return 集合的个数，集合为null时返回-1
     */
    public static int getSize(List<? extends Object> list) {
        // -1 distinguishes a null list from an empty one, which gives 0.
        return list != null ? list.size() : -1;
    }

    public static boolean isEqual(Object obj1, Object obj2) {
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }

    /** 字符串为null转换空字符串 */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
