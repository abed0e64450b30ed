/*
 * Helpers for RadioGroup positions and TabLayout spacing. Positions count only RadioButton
 * children, so dividers or other views inside a group do not shift the index. getCheckedIndex and
 * checkRadioButton share that numbering. adjustTabLayout reaches into TabLayout's internal views
 * after they are laid out.
 */
package com.selvovel.dbm.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvovel.AppConfig;

import java.lang.reflect.Field;

public class ViewUtils2 {

    /** 找到RadioGroup中被选中的索引 */
    public static int getCheckedIndex(RadioGroup radioGroup) {
        // offset counts the non-RadioButton children before the checked one. For example, children
        // [button, divider, checked button] give 2 - 1 = 1. The result is -1 when no button
        // matches.
        int offset = 0;
        int checkedId = -1;
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View itemView = radioGroup.getChildAt(i);
            if (itemView instanceof RadioButton) {
                if (itemView.getId() == radioGroup.getCheckedRadioButtonId()) {
                    checkedId = i - offset;
                    break;
                }
            } else {
                offset++;
            }
        }
        return checkedId;
    }

    /** check RadioGroup */
    public static RadioButton checkRadioButton(RadioGroup radioGroup, int checkedPosition) {
        // -1 unchecks the currently checked button and returns null. A position past the last
        // button changes nothing and also returns null.
        if (checkedPosition != -1) {
            int offset = -1;
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                View itemView = radioGroup.getChildAt(i);
                if (itemView instanceof RadioButton) {
                    offset++;
                    if (offset == checkedPosition) {
                        ((RadioButton) itemView).setChecked(true);
                        return (RadioButton) itemView;
                    }
                }
            }
        } else {
            RadioButton lastSelectedRadioButton = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
            if (lastSelectedRadioButton != null) {
                lastSelectedRadioButton.setChecked(false);
            }
        }
        return null;
    }


    /** 调整TabLayout下tab的间隔 */
    public static void adjustTabLayout(final TabLayout tabLayout) {
        // post queues the work on the UI thread so it runs after the current layout pass. The
        // measure step below covers a text width that is still 0.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int tabCount = tabLayout.getTabCount();//Tab数量
                    // Expects the first child to be the tab strip LinearLayout and each tab view
                    // to have a private mTextView field. Any exception ends the loop silently,
                    // leaving tabs already handled changed.
                    LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        View tabView = tabStrip.getChildAt(i);//获得子tab布局

                        //反射获取tab中的TextView字段
                        Field field = tabView.getClass().getDeclaredField("mTextView");
                        field.setAccessible(true);

                        TextView mTextView = (TextView) field.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        int width = mTextView.getWidth();//获得tab的TextView的宽度
                        if (width == 0) {//获取宽度
                            // measure(0, 0) passes UNSPECIFIED both ways, giving the text's
                            // natural size.
                            mTextView.measure(0, 0);//设置一次宽高测量
                            width = mTextView.getMeasuredWidth();
                        }


                        //设置间隔
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        // Each tab becomes as wide as its text, with equal margins filling its
                        // share of the screen. For example, screen 1080, 4 tabs and text 120 give
                        // (270 - 120) / 2 = 75 on each side. Text wider than the share gives
                        // negative margins.
                        params.leftMargin = (AppConfig.screenWidth / tabCount - width) / 2;
                        params.rightMargin = (AppConfig.screenWidth / tabCount - width) / 2;

                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
