/*
 * Binds the sort bar's views from a source view into the bar's fields and sends clicks on four
 * views to the bar's onClick. Each clickable view is also kept in a field of this binding, because
 * unbind needs it to remove the listener. unbind clears the bar's fields and then those listeners.
 * unbind must follow the constructor and may be called once.
 */
package com.selvovel.dbm.ui.view.sort;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

/**
 * ButterKnife 8 binding of the sort bar, the same views and clicks as NewCarSortBar$$ViewBinder:
 * clicks on a1u, ej, a1x and a22 go to onClick; a1y is bound without a listener.
 */
public class NewCarSortBar_ViewBinding implements Unbinder {
  private NewCarSortBar target;
  /**
   * Each of these four fields holds one clickable view. Only these views have listeners, and
   * unbind reads them to detach them.
   */
  private View clickSort;
  private View clickPrice;
  private View clickBrand;
  private View clickFilter;

  public NewCarSortBar_ViewBinding(final NewCarSortBar target, View source) {
    this.target = target;
    View view;
    // A view that is both a field and a click target is first found as a plain View. It is then
    // cast to its field type, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.a1u, "field 'linLaySort' and method 'onClick'");
    target.linLaySort = Utils.castView(view, R.id.a1u, "field 'linLaySort'", LinearLayout.class);
    clickSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.a1v, "field 'tvSort'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.a1w, "field 'ivSort'", ImageView.class);
    // The price area is a RelativeLayout, unlike the sort and brand areas, which are
    // LinearLayouts.
    view = Utils.findRequiredView(source, R.id.ej, "field 'llPrice' and method 'onClick'");
    target.llPrice = Utils.castView(view, R.id.ej, "field 'llPrice'", RelativeLayout.class);
    clickPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linLayPrice = Utils.findRequiredViewAsType(source, R.id.a20, "field 'linLayPrice'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.hh, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.a21, "field 'ivPrice'", ImageView.class);
    target.linLayBrand = Utils.findRequiredViewAsType(source, R.id.a1y, "field 'linLayBrand'", LinearLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.xn, "field 'tvBrand'", TextView.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.a1z, "field 'ivBrand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.a1x, "field 'llBrand2' and method 'onClick'");
    target.llBrand2 = Utils.castView(view, R.id.a1x, "field 'llBrand2'", LinearLayout.class);
    clickBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The a22 view fills no field of the bar. clickFilter is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.a22, "method 'onClick'");
    clickFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCarSortBar target = this.target;
    // target is set to null right after this check, so a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.linLaySort = null;
    target.tvSort = null;
    target.ivSort = null;
    target.llPrice = null;
    target.linLayPrice = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.linLayBrand = null;
    target.tvBrand = null;
    target.ivBrand = null;
    target.llBrand2 = null;
    // Each listener is removed before its reference is dropped. Otherwise the views would keep
    // calling onClick on a bar whose fields are already null.
    clickSort.setOnClickListener(null);
    clickSort = null;
    clickPrice.setOnClickListener(null);
    clickPrice = null;
    clickBrand.setOnClickListener(null);
    clickBrand = null;
    clickFilter.setOnClickListener(null);
    clickFilter = null;
  }
}
