/*
 * Connects the fragment's view fields to views found by id under the given root view, and unbind
 * sets those fields back to null.
 */
package com.selvovel.dbm.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class VehiclePartDetailShowPicFragment_ViewBinding<T extends VehiclePartDetailShowPicFragment> implements Unbinder {
    protected T target;

    public VehiclePartDetailShowPicFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType fails when a view is missing or has the wrong type, and the
        // quoted field name appears in that failure message.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
        target.mVVehicleName = Utils.findRequiredViewAsType(source, R.id.x0, "field 'mVVehicleName'", TextView.class);
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.fv, "field 'mTvLeft'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.fx, "field 'mTvRight'", TextView.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.x1, "field 'rl_bottom'", ViewGroup.class);
        target.flPic = Utils.findRequiredViewAsType(source, R.id.wy, "field 'flPic'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the last step below clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;
        target.mVVehicleName = null;
        target.mTvLeft = null;
        target.mTvRight = null;
        target.rl_bottom = null;
        target.flPic = null;
        this.target = null;
    }
}
