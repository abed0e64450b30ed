/*
 * Builds a popup menu in code with two fixed text rows whose taps all go to this class's own
 * onClick, which subclasses fill in to act by view id.
 */
package com.selvovel.dbm.ui.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvovel.dbm.R;

/**
 * Small drop-down menu of a detail page with two actions: share (R.id.s7) and delete (R.id.s8).
 * The caller subclasses it and handles the taps in onClick by view id.
 */
public abstract class ActionPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Used by createItem and dp for building views and reading display metrics.
     */
    protected final Context context;

    public ActionPopupWindow(Context context) {
        super(context);
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#e6333333"));
        // Both rows get the same 100 by 44 dp size; their ids are what onClick tells them apart
        // by.
        root.addView(createItem(R.id.s7, "\u5206\u4eab"), itemParams());
        root.addView(createItem(R.id.s8, "\u5220\u9664"), itemParams());
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside touchable, with a transparent background drawable, so the popup
        // takes focus and a tap outside it dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView createItem(int id, String text) {
        TextView item = new TextView(context);
        item.setId(id);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setGravity(Gravity.CENTER);
        int padding = dp(16);
        item.setPadding(padding, 0, padding, 0);
        item.setOnClickListener(this);
        return item;
    }

    private LinearLayout.LayoutParams itemParams() {
        return new LinearLayout.LayoutParams(dp(100), dp(44));
    }

    /**
     * Converts dp to px through the display metrics, truncated to int: 44 dp at density 2.5 gives
     * 110 px.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
