/*
 * Binds the year label, the two image views and the SelectorView of a MonthSelectorPopupWindow,
 * and sends clicks on ivLeft, ivRight and one further view to its onClick. The three clicked views
 * are kept in fields so unbind can detach their listeners after nulling the target's fields.
 */
package com.selvovel.dbm.ui.view.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.selector.SelectorView;

public class MonthSelectorPopupWindow_ViewBinding<T extends MonthSelectorPopupWindow> implements Unbinder {
  protected T target;

  private View leftView;

  private View rightView;

  private View closeView;

  public MonthSelectorPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.ajf, "field 'tvYear'", TextView.class);
    // The description names both the field and the method, so a missing view is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.ajg, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.ajg, "field 'ivLeft'", ImageView.class);
    leftView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then forwards to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aji, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.aji, "field 'ivRight'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectorView = Utils.findRequiredViewAsType(source, R.id.ajh, "field 'selectorView'", SelectorView.class);
    // This view has no field on the target; it is only wired to onClick.
    view = Utils.findRequiredView(source, R.id.ajj, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvYear = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.selectorView = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
