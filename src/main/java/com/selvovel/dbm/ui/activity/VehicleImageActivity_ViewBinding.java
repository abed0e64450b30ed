/*
 * Binds the gallery screen's views into VehicleImageActivity fields and sends clicks on the back
 * image and the show text to its onClick, which branches on their ids. The two clickable views are
 * also kept in private fields, because unbind must remove their listeners after nulling the
 * activity's fields. After unbind the activity's bar fields are null, which is why its picture tap
 * handler checks them; a second unbind throws.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class VehicleImageActivity_ViewBinding<T extends VehicleImageActivity> implements Unbinder {
  protected T target;

  private View imgBackClickView;

  private View tvShowClickView;

  public VehicleImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Every lookup is required, so the layout must contain all seven ids, or binding stops with an
    // exception naming the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.e3, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.e3, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.e2, "field 'rlTopBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.qr, "field 'tvShow' and method 'onClick'");
    target.tvShow = Utils.castView(view, R.id.qr, "field 'tvShow'", TextView.class);
    tvShowClickView = view;
    // The same debouncing listener as on the back image filters a rapid repeat tap before onClick
    // opens the show.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llbottom = Utils.findRequiredViewAsType(source, R.id.qp, "field 'llbottom'", LinearLayout.class);
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.qq, "field 'tvModelName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guarding on the cleared target makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.rlTopBar = null;
    target.tvShow = null;
    target.llbottom = null;
    target.tvModelName = null;

    // Removing the listeners releases the anonymous classes that capture target, so these views no
    // longer hold the activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvShowClickView.setOnClickListener(null);
    tvShowClickView = null;

    this.target = null;
  }
}
