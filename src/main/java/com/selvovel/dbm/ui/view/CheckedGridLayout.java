/*
 * Turns the Checkable children of a GridLayout into a choice group. onLayout attaches this layout
 * as each such child's click listener and tags the child with its index, and onClick toggles the
 * child and reports the change to the listener with that index. In mode 1 only one child stays
 * checked, and the child checked before is unchecked and reported first. With canCancel false,
 * tapping the current choice does not uncheck it.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.GridLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;

/**
 * 多选项布局
 */
@NBSInstrumented
public class CheckedGridLayout extends GridLayout implements View.OnClickListener {
    /**
     * Read from attributes only in the two-argument constructor, with defaults 1 and true; the
     * other constructors leave 0 and false.
     */
    private int checkMode;
    /**
     * Last child checked in mode 1; it is set only in that mode.
     */
    private Checkable checkedView;
    private OnCheckedChangedListener listener;
    private boolean canCancel;

    public CheckedGridLayout(Context context) {
        super(context);
    }

    public CheckedGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CheckedGridLayout);
        checkMode = ta.getInt(R.styleable.CheckedGridLayout_checkmode, 1);
        canCancel = ta.getBoolean(R.styleable.CheckedGridLayout_canceled, true);
        ta.recycle();
    }

    public CheckedGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child instanceof Checkable) {
                child.setOnClickListener(this);
                // The index counts all children, not only the Checkable ones.
                child.setTag(R.id.tag_index, i);
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);         if (v instanceof Checkable) {
            Checkable check = (Checkable) v;
            // When cancelling is off, tapping the checked child again changes nothing and reports
            // nothing.
            if(!canCancel && checkedView == check && checkedView.isChecked()){
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            check.toggle();
            if (checkMode == 1 && check.isChecked()) {
                if(checkedView != null && checkedView != v && checkedView.isChecked()){
                    // Unchecking the previous child with setChecked does not go through onClick,
                    // so the change is reported here.
                    checkedView.setChecked(false);
                    View previousView = (View) this.checkedView;
                    if(listener != null) {
                        listener.onCheckedChanged(this, (int) previousView.getTag(R.id.tag_index), false);
                    }
                }
                this.checkedView = check;
            }
            if (listener != null) {
                listener.onCheckedChanged(this, (int) v.getTag(R.id.tag_index), check.isChecked());
            }

        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setCheckMode(int checkMode) {
        this.checkMode = checkMode;
        clearChecked();
    }

    /**
     * Does not notify the listener or reset checkedView; the single-choice checks also test
     * isChecked, so a cleared view counts as unchecked.
     */
    public void clearChecked() {
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(false);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangedListener listener) {
        this.listener = listener;
    }

    /**
     * index is the child's position in this layout, read from its tag.
     */
    public static interface OnCheckedChangedListener {
        void onCheckedChanged(ViewGroup viewGroup, int index, boolean checked);
    }

    /** Same listener under the name other screens implement. */
    public interface OnCheckedChangeListener extends OnCheckedChangedListener {
    }
}
