/*
 * Sets a view's background from a drawable resource, using setBackground on Jelly Bean and later
 * and the older setBackgroundDrawable before it.
 */
package com.selvovel.commonmodules.util2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

public class ViewUtils2
{
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public static void setViewBackground(View v, int id)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            v.setBackground(v.getResources().getDrawable(id));
        else
            v.setBackgroundDrawable(v.getResources().getDrawable(id));
    }
}
