/*
 * Once setPressedDrawable has switched selector mode on, setBackgroundDrawable wraps any
 * background that is not a StateListDrawable. The wrapper shows a ColorDrawable of pressedColor in
 * the pressed state and the given background in every other state. setPressedDrawable passes the
 * current background through that path again, so the wrap takes effect at once.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Layout base of the row views: after setPressedDrawable(color) its background is wrapped in a
 * selector that shows that colour while the row is pressed.
 */
public class BaseLayout extends RelativeLayout {
    /**
     * Used when the next wrap creates its pressed layer. Setting the field directly does not
     * recolour a layer that already exists.
     */
    public int pressedColor = 185948303;
    /**
     * Stays -1 until setPressedDrawable sets it to 1, and only 1 turns wrapping on. A background
     * set from XML at construction is therefore left unwrapped.
     */
    private int selectorMode = -1;
    private ColorDrawable pressedLayer;

    public BaseLayout(Context context) {
        super(context);
    }

    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPressedDrawable(int color) {
        pressedColor = color;
        // Recolours an existing pressed layer in place. This matters when the background is
        // already wrapped, because the re-set below then leaves it untouched.
        if (pressedLayer != null) {
            pressedLayer.setColor(color);
        }
        selectorMode = 1;
        // A background that is already a StateListDrawable passes through unchanged, so a second
        // call does not wrap the wrapper again.
        setBackgroundDrawable(getBackground());
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        if (!(background instanceof StateListDrawable) && selectorMode == 1) {
            StateListDrawable drawable = new StateListDrawable();
            pressedLayer = new ColorDrawable(pressedColor);
            drawable.addState(new int[]{android.R.attr.state_pressed}, pressedLayer);
            // An empty state set matches every state. It is added after the pressed entry because
            // a StateListDrawable uses the first entry that matches.
            drawable.addState(new int[]{}, background);
            super.setBackgroundDrawable(drawable);
        } else {
            super.setBackgroundDrawable(background);
        }
    }
}
