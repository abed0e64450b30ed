/*
 * Button with no behaviour of its own: each of its three constructors passes its arguments
 * straight to Button.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The title bars' right-hand button.
 */
public class XinButton extends Button {

    public XinButton(Context context) {
        super(context);
    }

    public XinButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XinButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
