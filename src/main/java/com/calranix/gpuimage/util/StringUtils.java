/*
 * True for null or zero length; whitespace-only text is not empty.
 */
package com.calranix.gpuimage.util;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
