package com.selvovel.u2market.view;

import android.content.Context;

import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;

/**
 * The market's name for WrapContentLinearLayoutManager (survives adapter data that changes during
 * a layout pass).
 */
public class WrappedLinearLayoutManager extends WrapContentLinearLayoutManager {

    public WrappedLinearLayoutManager(Context context) {
        super(context);
    }
}
