package com.selvovel.ads.utils;

import android.view.View;

public class ViewUtils {

    /**
     * Shows the "广告" label when the ad's show_label is 1, hides it otherwise.
     */
    public static void setVisibility(View view, int showLabel) {
        if (view == null) {
            return;
        }
        view.setVisibility(showLabel == 1 ? View.VISIBLE : View.GONE);
    }
}
