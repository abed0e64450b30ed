/*
 * Selects or reads a RadioGroup's choice by position. Only RadioButton children are counted, so
 * other views such as dividers do not shift the positions.
 */
package com.selvovel.dbm.utils;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/** RadioGroup 按位置选中/读取 */
public class RadioGroupUtil {

    /** Checks the child at the position (counting RadioButtons only). */
    public static void selectChild(RadioGroup group, int position) {
        // With children [button A, divider, button B], position 1 checks B. A position past the
        // last button changes nothing.
        int index = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                if (index == position) {
                    ((RadioButton) child).setChecked(true);
                    return;
                }
                index++;
            }
        }
    }

    /** Position of the checked RadioButton, or -1. */
    public static int getCheckedIndex(RadioGroup group) {
        int index = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // Returns the first checked button's position, counting only RadioButtons.
                if (((RadioButton) child).isChecked()) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }
}
