/*
 * Forwards drawable lookups to ColorUtils.getDrawable, which decides the result.
 */
package com.selvovel.dbm.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** 读取资源 */
public class ResourceUtils {

    public static Drawable getDrawable(Context context, int drawableResId) {
        return ColorUtils.getDrawable(context, drawableResId);
    }
}
