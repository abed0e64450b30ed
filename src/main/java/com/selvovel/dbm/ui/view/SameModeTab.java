package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Horizontal tab strip of the "same model" section at the foot of a car's detail page; its tabs
 * are the child views placed in it.
 */
public class SameModeTab extends LinearLayout {

    public SameModeTab(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public SameModeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
