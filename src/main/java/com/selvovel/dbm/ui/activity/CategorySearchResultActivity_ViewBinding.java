/*
 * Butterknife binding for CategorySearchResultActivity. The constructor looks up each view by id
 * in source, stores it in the matching field of the target and routes clicks on the back and right
 * buttons to target.onClick; unbind undoes all of this.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.XinButton;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class CategorySearchResultActivity_ViewBinding<T extends CategorySearchResultActivity> implements Unbinder {
  protected T target;

  private View btnBackView;

  private View btnRightView;

  public CategorySearchResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, putting the description string in its
    // message, so a layout without this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.j6, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.j6, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener drops a click that follows another too closely, so a single tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jp, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.jp, "field 'btnRight'", XinButton.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.fk, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.r, "field 'swipe_target'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.swrefresh = null;
    target.swipe_target = null;

    // The two clickable views are kept in their own fields so their listeners can still be cleared
    // after the target's fields are nulled.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
