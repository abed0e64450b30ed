/*
 * Builds a full-width popup whose content is a ScrollView around one white vertical column that
 * subclasses fill with rows.
 */
package com.selvovel.dbm.ui.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

/** A full-width drop-down over a dimmed screen: a white scrolling column of rows a subclass fills. */
public abstract class DropDownPopup extends PopupWindow {

    /**
     * Subclasses add their row views here; the ScrollView around it lets a long list scroll within
     * the popup's height.
     */
    protected final LinearLayout rows;

    protected DropDownPopup(Context context) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        setContentView(scroll);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside touchable, so a tap outside closes it; the background drawable is
        // a translucent black.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }
}
