/*
 * Connects a HeaderHolder to its header view. The constructor stores ten required views in the
 * holder's fields and attaches a debouncing click listener to six views, one of which is also
 * stored as rlMoreParams. Every listener forwards to the holder's single onClick, which tells the
 * views apart by id. The six clicked views are kept in private fields only so unbind can detach
 * their listeners, which it does before nulling the holder; a second unbind throws
 * IllegalStateException.
 */
package com.selvovel.dbm.usedcar.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class VehicleDetailsActivity$HeaderHolder_ViewBinding<T extends VehicleDetailsActivity.HeaderHolder>
        implements Unbinder {
    protected T target;
    /**
     * These keep the clicked views only so unbind can clear their listeners; of them, the holder
     * has a field for rlMoreParams alone.
     */
    private View newConfigView;
    private View moreParamsView;
    private View financeMoreView;
    private View returnPolicyView;
    private View infoPageView;
    private View financeView;

    public VehicleDetailsActivity$HeaderHolder_ViewBinding(final T target, View source) {
        this.target = target;
        target.llVehicleDetailPrice = Utils.findRequiredViewAsType(source, R.id.zk, "field 'llVehicleDetailPrice'", ViewGroup.class);
        target.llUxinHint = Utils.findRequiredViewAsType(source, R.id.a0i, "field 'llUxinHint'", ViewGroup.class);
        target.vgLiangDian = Utils.findRequiredViewAsType(source, R.id.y6, "field 'vgLiangDian'", ViewGroup.class);
        target.llVehicleArchive = Utils.findRequiredViewAsType(source, R.id.yd, "field 'llVehicleArchive'", ViewGroup.class);
        target.rlVechileTop = Utils.findRequiredViewAsType(source, R.id.qn, "field 'rlVechileTop'", ViewGroup.class);
        target.llMerchantWarrantyReport = Utils.findRequiredViewAsType(source, R.id.a04, "field 'llMerchantWarrantyReport'", ViewGroup.class);
        target.llUxinWarrantReport = Utils.findRequiredViewAsType(source, R.id.a0n, "field 'llUxinWarrantReport'", ViewGroup.class);
        target.llFactoryWarrantyReport = Utils.findRequiredViewAsType(source, R.id.z2, "field 'llFactoryWarrantyReport'", ViewGroup.class);
        target.llVehicleDetailsPics = Utils.findRequiredViewAsType(source, R.id.yy, "field 'llVehicleDetailsPics'", LinearLayout.class);
        // One lookup serves both the rlMoreParams field and the click listener, so the message
        // names both uses; castView then checks the found view's type.
        View view = Utils.findRequiredView(source, R.id.ye, "field 'rlMoreParams' and method 'onClick'");
        target.rlMoreParams = Utils.castView(view, R.id.ye, "field 'rlMoreParams'", ViewGroup.class);
        moreParamsView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
        // double tap reaches the holder's onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These five views have no field in the holder, so the failure message names only the
        // method, and each view is kept just for unbind.
        view = Utils.findRequiredView(source, R.id.a01, "method 'onClick'");
        newConfigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.zq, "method 'onClick'");
        financeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.zu, "method 'onClick'");
        financeMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ze, "method 'onClick'");
        returnPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.zc, "method 'onClick'");
        infoPageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.llVehicleDetailPrice = null;
        target.llUxinHint = null;
        target.vgLiangDian = null;
        target.llVehicleArchive = null;
        target.rlVechileTop = null;
        target.llMerchantWarrantyReport = null;
        target.llUxinWarrantReport = null;
        target.llFactoryWarrantyReport = null;
        target.llVehicleDetailsPics = null;
        target.rlMoreParams = null;
        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the final target and would keep the holder reachable from its view.
        moreParamsView.setOnClickListener(null);
        moreParamsView = null;
        newConfigView.setOnClickListener(null);
        newConfigView = null;
        financeView.setOnClickListener(null);
        financeView = null;
        financeMoreView.setOnClickListener(null);
        financeMoreView = null;
        returnPolicyView.setOnClickListener(null);
        returnPolicyView = null;
        infoPageView.setOnClickListener(null);
        infoPageView = null;
        // Clearing target last marks the binding as spent; the null check above depends on it.
        this.target = null;
    }
}
