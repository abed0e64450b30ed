/*
 * Vertical, centred pair of text views with the value on top and its label below in smaller,
 * lighter text. Only a code constructor exists, and it takes the initial key and value. setParam
 * can later replace both texts on the same view.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One parameter of a car shown as a value over its name (e.g. "2.0T" over "排量").
 */
public class VehicleParamView extends LinearLayout {
    private final TextView valueView;
    private final TextView keyView;

    public VehicleParamView(Context context, String key, String value) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        valueView = new TextView(context);
        valueView.setTextColor(Color.parseColor("#1b1b1b"));
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        valueView.setGravity(Gravity.CENTER);
        keyView = new TextView(context);
        keyView.setTextColor(Color.parseColor("#999999"));
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        keyView.setGravity(Gravity.CENTER);
        // The value view is added first, so it sits above the label.
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(keyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setParam(key, value);
    }

    public void setParam(String key, String value) {
        // A null key or value is shown as empty text instead of the string "null".
        keyView.setText(key == null ? "" : key);
        valueView.setText(value == null ? "" : value);
    }
}
