/*
 * Binds the views of a UxinWarrantReportItemActivity layout into that activity's fields with
 * Butter Knife lookups, and sends taps on the finish image to the activity's no-argument onClick.
 * The constructor must run before the activity uses those fields. unbind reverses the work: it
 * nulls the fields, detaches the listener and drops the target, and it may be called only once.
 */
package com.selvovel.dbm.usedcar.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class UxinWarrantReportItemActivity_ViewBinding<T extends UxinWarrantReportItemActivity> implements Unbinder {
  protected T target;

  private View viewIvReportFinish;

  public UxinWarrantReportItemActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvReportTitle = Utils.findRequiredViewAsType(source, R.id.p_, "field 'tvReportTitle'", TextView.class);
    target.lvVehicleParams = Utils.findRequiredViewAsType(source, R.id.qd, "field 'lvVehicleParams'", ListView.class);
    // The untyped view is kept in viewIvReportFinish so that unbind can remove its click listener
    // after the activity's own field has been nulled.
    view = Utils.findRequiredView(source, R.id.pd, "field 'ivReportFinish' and method 'onClick'");
    target.ivReportFinish = Utils.castView(view, R.id.pd, "field 'ivReportFinish'", ImageView.class);
    viewIvReportFinish = view;
    // Butter Knife's debouncing listener filters out repeated taps before it forwards one to
    // doClick, which calls the activity's onClick with no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.qc, "field 'llTotal'", LinearLayout.class);
    target.vgContainer = Utils.findRequiredViewAsType(source, R.id.e8, "field 'vgContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first call, so a second unbind reaches this line and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvReportTitle = null;
    target.lvVehicleParams = null;
    target.ivReportFinish = null;
    target.llTotal = null;
    target.vgContainer = null;

    viewIvReportFinish.setOnClickListener(null);
    viewIvReportFinish = null;

    this.target = null;
  }
}
