/*
 * Looks up colour, drawable and string resources, falling back to the AppConfig context when the
 * caller gives none.
 */
package com.selvovel.dbm.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.selvovel.AppConfig;

/** 读取颜色、图片和文字资源 */
public class ColorUtils {

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context != null ? context : AppConfig.getContext(), colorResId);
    }

    public static Drawable getDrawable(Context context, int drawableResId) {
        return ContextCompat.getDrawable(context != null ? context : AppConfig.getContext(), drawableResId);
    }

    /**
     * Unlike the two above, this always uses AppConfig.getContext(), so it works only once that
     * returns a context.
     */
    public static String getString(int stringResId) {
        return AppConfig.getContext().getString(stringResId);
    }
}
