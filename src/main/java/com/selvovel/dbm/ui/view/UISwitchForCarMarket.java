/*
 * Two side-by-side text items form a switch whose single status field decides which side is
 * highlighted. Taps go through change, which ignores a tap on the current side, repaints and
 * notifies the listener. setValue sets the status directly and repaints without notifying. refresh
 * is the only place colours are applied, and it derives both items from status.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two-way switch of the find-car tab: "二手车" (status 0) and "新车" (status 1). A tap on the
 * other side switches and reports the new status; setValue switches without reporting.
 */
public class UISwitchForCarMarket extends LinearLayout {

    public interface OnSwitchChangedListener {
        void onSwitchChanged(View v, int status);
    }

    private final TextView usedView;
    private final TextView newView;
    /** Starts on new cars: the find-car tab (NewFindCarFragment) opens on its new-car page. */
    private int status = 1;
    private OnSwitchChangedListener listener;

    public UISwitchForCarMarket(Context context) {
        this(context, null);
    }

    public UISwitchForCarMarket(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.parseColor("#e8ebec"));
        usedView = createItem(context, "\u4e8c\u624b\u8f66");
        newView = createItem(context, "\u65b0\u8f66");
        // Zero width with weight 1 on both items splits the width into equal halves.
        addView(usedView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(newView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        usedView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(0);
            }
        });
        newView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(1);
            }
        });
        // Runs after both items exist, since refresh styles both of them.
        refresh();
    }

    private TextView createItem(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        this.listener = listener;
    }

    /** Shows status (0 used cars, 1 new cars) without telling the listener. */
    public void setValue(int status) {
        // Any value other than 1, such as 5 or -1, is taken as 0.
        this.status = status == 1 ? 1 : 0;
        refresh();
    }

    private void change(int newStatus) {
        // Returning early means the listener fires only on a real change.
        if (newStatus == status) {
            return;
        }
        status = newStatus;
        refresh();
        if (listener != null) {
            listener.onSwitchChanged(this, status);
        }
    }

    /**
     * The item matching status gets the highlight background and white text, and the other item is
     * transparent with dark text.
     */
    private void refresh() {
        usedView.setBackgroundColor(status == 0 ? Color.parseColor("#2987fb") : Color.TRANSPARENT);
        usedView.setTextColor(status == 0 ? Color.WHITE : Color.parseColor("#1b1b1b"));
        newView.setBackgroundColor(status == 1 ? Color.parseColor("#2987fb") : Color.TRANSPARENT);
        newView.setTextColor(status == 1 ? Color.WHITE : Color.parseColor("#1b1b1b"));
    }
}
