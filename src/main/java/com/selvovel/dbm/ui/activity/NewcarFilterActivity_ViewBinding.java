/*
 * Connects NewcarFilterActivity's fields to the views in its layout and sends clicks on three of
 * them to its onClick. The constructor looks up each required view by id, casts it and stores it
 * in the target, and adds a debouncing click listener where a method binding exists. unbind
 * reverses this: it nulls the fields, detaches the listeners and drops the target, and a second
 * call fails.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.CheckedGridLayout;

public class NewcarFilterActivity_ViewBinding<T extends NewcarFilterActivity> implements Unbinder {
  protected T target;

  private View resetView;

  private View resultNumView;

  private View backView;

  public NewcarFilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.a1w, "field 'tvNewcarReset' and method 'onClick'");
    target.tvNewcarReset = Utils.castView(view, R.id.a1w, "field 'tvNewcarReset'", TextView.class);
    resetView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNewcarFilterDes = Utils.findRequiredViewAsType(source, R.id.m1, "field 'tvNewcarFilterDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m8, "field 'tvNewcarResultNum' and method 'onClick'");
    target.tvNewcarResultNum = Utils.castView(view, R.id.m8, "field 'tvNewcarResultNum'", TextView.class);
    resultNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gridChexingLayout = Utils.findRequiredViewAsType(source, R.id.m2, "field 'gridChexingLayout'", CheckedGridLayout.class);
    target.gridStructLayout = Utils.findRequiredViewAsType(source, R.id.m3, "field 'gridStructLayout'", CheckedGridLayout.class);
    target.gridPailiangLayout = Utils.findRequiredViewAsType(source, R.id.m4, "field 'gridPailiangLayout'", CheckedGridLayout.class);
    target.gridBiansuxiangLayout = Utils.findRequiredViewAsType(source, R.id.m5, "field 'gridBiansuxiangLayout'", CheckedGridLayout.class);
    target.gridDrivetype = Utils.findRequiredViewAsType(source, R.id.m6, "field 'gridDrivetype'", CheckedGridLayout.class);
    target.gridSearNum = Utils.findRequiredViewAsType(source, R.id.m7, "field 'gridSearNum'", CheckedGridLayout.class);
    // The back view has a click binding but no field, so only the listener holder keeps it.
    view = Utils.findRequiredView(source, R.id.a1v, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNewcarReset = null;
    target.tvNewcarFilterDes = null;
    target.tvNewcarResultNum = null;
    target.gridChexingLayout = null;
    target.gridStructLayout = null;
    target.gridPailiangLayout = null;
    target.gridBiansuxiangLayout = null;
    target.gridDrivetype = null;
    target.gridSearNum = null;

    // Listeners are detached before the references are dropped, so no click can reach the released
    // Activity.
    resetView.setOnClickListener(null);
    resetView = null;
    resultNumView.setOnClickListener(null);
    resultNumView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
