/*
 * A TextView that reports itself focused while its ellipsize mode is marquee, and that wraps a
 * plain background in a StateListDrawable showing pressedColor while pressed. setEllipsize keeps
 * marqueeEnabled in step with the mode, and isFocused reads it. The background wrapping runs from
 * setClickable, setDefaultSelector and setPressedDrawable, which share selectorMode and
 * pressedLayer.
 */
package com.selvovel.dbm.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @Description: 跑马灯时保持焦点的TextView
 */
@SuppressLint("AppCompatCustomView")
public class XinTextView extends TextView {

    private boolean marqueeEnabled;
    public int pressedColor = 185948303;
    private int selectorMode = -1;
    private ColorDrawable pressedLayer;

    public XinTextView(Context context) {
        super(context);
    }

    public XinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public XinTextView(Context context, AttributeSet attrs,
                       int defStyleAttr, int defStyleRes) {
        // This TextView constructor exists only from API 21, so it cannot be used on older
        // releases.
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setPressedDrawable(int color) {
    	pressedColor = color;
        // Recolors the layer inside an already wrapped background. setBackgroundDrawable passes a
        // StateListDrawable through unchanged and would not create a new layer.
        if (pressedLayer != null) {
            pressedLayer.setColor(color);
        }
        setDefaultSelector(1);
    }


    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        setBackgroundDrawable(getBackground());
    }


    public void setDefaultSelector(int mode) {
        selectorMode = mode;
        setBackgroundDrawable(getBackground());
    }


    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Wraps only a background that is not a StateListDrawable, and only when the view is
        // clickable or selectorMode is 1. The pressed entry is added first because the empty state
        // set matches every state and StateListDrawable uses the first match.
        if (!(background instanceof StateListDrawable) && (isClickable() || selectorMode == 1)) {
            StateListDrawable drawable = new StateListDrawable();
            pressedLayer = new ColorDrawable(pressedColor);
            drawable.addState(new int[]{android.R.attr.state_pressed},
                    pressedLayer);
            drawable.addState(new int[]{}, background);
            super.setBackgroundDrawable(drawable);
        } else {
            super.setBackgroundDrawable(background);
        }
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        // The flag follows the current ellipsize mode, so only marquee keeps reporting focus.
        marqueeEnabled = (TextUtils.TruncateAt.MARQUEE == where);
        super.setEllipsize(where);
    }

    @Override
    public boolean isFocused() {
        // TextView starts its marquee when it is focused or selected, so returning true while the
        // mode is marquee lets the text scroll without real focus.
        return (marqueeEnabled || super.isFocused());
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
    }

}
