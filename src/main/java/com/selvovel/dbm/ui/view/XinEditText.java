package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * EditText for long texts inside a scrolling page: while the text itself can still scroll, the
 * page given to setScrollBefore does not take the drag, so the text scrolls first.
 */
public class XinEditText extends EditText {
    private ViewGroup scrollParent;

    public XinEditText(Context context) {
        super(context);
    }

    public XinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XinEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The scrolling page that holds this field. */
    public void setScrollBefore(ViewGroup scrollParent) {
        this.scrollParent = scrollParent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollParent != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
                scrollParent.requestDisallowInterceptTouchEvent(canScroll);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                scrollParent.requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onTouchEvent(event);
    }
}
