/*
 * Builds two equal-width text options side by side, captioned by getLabels, and tracks the chosen
 * one as value 0 or 1, starting at 1. refresh colours the chosen option and clears the other. A
 * tap on the unchosen option changes the value and notifies the listener, while setValue changes
 * it silently.
 */
package com.selvovel.u2market.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two-option switch (value 0 or 1). A tap on the other option moves the value there and tells the
 * listener.
 */
public class UISwitchForCarMarket extends LinearLayout implements View.OnClickListener {

    private final TextView[] options = new TextView[2];
    private int value = 1;
    private OnItemStateListener listener;

    public UISwitchForCarMarket(Context context) {
        this(context, null);
    }

    public UISwitchForCarMarket(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // getLabels runs inside the constructor, so an override runs before the subclass's own
        // fields are set and must not rely on them.
        String[] labels = getLabels(context);
        for (int i = 0; i < 2; i++) {
            TextView option = new TextView(context);
            option.setText(labels[i]);
            option.setGravity(Gravity.CENTER);
            option.setPadding(24, 8, 24, 8);
            // The tag holds the option's index, which onClick reads back as the new value.
            option.setTag(i);
            option.setOnClickListener(this);
            addView(option, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            options[i] = option;
        }
        refresh();
    }

    protected String[] getLabels(Context context) {
        return new String[]{"质保车", "全部车"};
    }

    public void setOnSwitchChangedListener(OnItemStateListener listener) {
        this.listener = listener;
    }

    public int getValue() {
        return value;
    }

    /**
     * Sets the value without telling the listener.
     */
    public void setValue(int value) {
        // Any value other than 0 is stored as 1.
        this.value = value == 0 ? 0 : 1;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < 2; i++) {
            boolean on = i == value;
            options[i].setSelected(on);
            options[i].setTextColor(on ? Color.WHITE : Color.DKGRAY);
            options[i].setBackgroundColor(on ? 0xFFF85D00 : Color.TRANSPARENT);
        }
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        // A tap on the option that is already chosen does nothing, so the listener only hears real
        // changes.
        if (index == value) {
            return;
        }
        value = index;
        refresh();
        if (listener != null) {
            listener.onItemStateChanged(this, value, true);
        }
    }
}
