/*
 * RelativeLayout that implements Checkable. Its checked flag is pushed to each direct child that
 * is itself Checkable and added to the drawable state as state_checked, so selector backgrounds
 * react to it. setChecked triggers both the child update and a drawable-state refresh.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * 可选中的相对布局，选中状态会同步到可选中的子控件
 */
public class CheckedRelativeLayout extends RelativeLayout implements Checkable {
    private static final int[] CHECKED_STATE = {
            android.R.attr.state_checked
    };
    boolean checked = false;

    public CheckedRelativeLayout(Context context) {
        super(context);
    }

    public CheckedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so the checked state can be merged into the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        // Children are resynced each time the drawable state is rebuilt, not only when setChecked
        // runs.
        updateChildren();
        return drawableState;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Children and the drawable state are touched only when the value actually changes.
        if (this.checked != checked) {
            this.checked = checked;
            updateChildren();
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        this.checked = !checked;
    }


    /**
     * Only direct children are visited; Checkable views nested deeper are not reached.
     */
    private void updateChildren() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof Checkable) {
                ((Checkable) view).setChecked(checked);
            }
        }
    }
}
