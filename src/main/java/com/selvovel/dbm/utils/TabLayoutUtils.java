/*
 * Gives each tab of a TabLayout an equal share of the width by replacing every tab view's layout
 * params. The first child is used as the row of tabs only when it is a ViewGroup.
 */
package com.selvovel.dbm.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** TabLayout 的标签宽度:每个标签平分宽度 */
public class TabLayoutUtils {

    public static void adjustTabLayout(TabLayout tabLayout) {
        if (tabLayout == null || tabLayout.getChildCount() == 0) {
            return;
        }
        View strip = tabLayout.getChildAt(0);
        if (!(strip instanceof ViewGroup)) {
            return;
        }
        ViewGroup tabs = (ViewGroup) strip;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            // Width 0 with weight 1 splits the row evenly in a LinearLayout parent, e.g. four tabs
            // get a quarter each.
            tab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }
}
