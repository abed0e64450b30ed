/*
 * View helpers for the older ad SDK: showing or hiding the ad label and reading the screen width
 * in pixels.
 */
package com.selvovel.admaster.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class ViewUtil {

    /**
     * The "广告" label shows when the ad's show_label is 1.
     */
    public static void setLabel(TextView label, int showLabel) {
        if (label != null) {
            // Any other value, including 0, hides the label with GONE so it takes no space.
            label.setVisibility(showLabel == 1 ? View.VISIBLE : View.GONE);
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
