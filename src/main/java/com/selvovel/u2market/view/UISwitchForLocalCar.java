package com.selvovel.u2market.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same two-option switch for "all cities" (0) or "local cars only" (1).
 */
public class UISwitchForLocalCar extends UISwitchForCarMarket {

    public UISwitchForLocalCar(Context context) {
        super(context);
    }

    public UISwitchForLocalCar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String[] getLabels(Context context) {
        return new String[]{"全部", "仅看本地"};
    }
}
