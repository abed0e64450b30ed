package com.selvovel.dbm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** 资源图片和半透明背景 */
public class BitmapUtil {

    /** The drawable resource decoded; null for an id of 0 or less or on failure. */
    public static Bitmap loadBitmap(Context context, int resId) {
        if (resId <= 0 || context == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeResource(context.getResources(), resId);
        } catch (Exception e) {
            return null;
        }
    }

    /** A plain colour with the alpha (0-255), e.g. a dim background. */
    public static Drawable createDrawable(Context context, int color, int alpha) {
        return new ColorDrawable(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
