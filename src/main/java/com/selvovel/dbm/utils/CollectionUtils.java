package com.selvovel.dbm.utils;

import java.util.Collection;

/** 集合工具类 */
public class CollectionUtils {

    public static int size(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    public static int size(Object[] array) {
        return array == null ? 0 : array.length;
    }

    public static int getSize(Collection<?> list) {
        return size(list);
    }

    public static int getSize(Object[] array) {
        return size(array);
    }

    /** Equal, with null equal only to null. */
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
