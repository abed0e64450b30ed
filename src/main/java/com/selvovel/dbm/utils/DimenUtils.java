/*
 * Converts dp to pixels by handing the same arguments to ScreenUtils.dp2px.
 */
package com.selvovel.dbm.utils;

import android.content.Context;

/** 单位换算 */
public class DimenUtils {

    public static int dip2px(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }
}
