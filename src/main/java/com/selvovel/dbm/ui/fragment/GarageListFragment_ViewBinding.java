/*
 * Assigns the fragment's refresh layout, load-more layout and recycler from the inflated view by
 * id, then sets them to null on unbind. Each lookup fails if the id is missing or the view has a
 * different type. A second unbind throws, because target is cleared after the first call, so
 * bindings can be released only once.
 */
package com.selvovel.dbm.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvovel.dbm.R;

public class GarageListFragment_ViewBinding<T extends GarageListFragment> implements Unbinder {
  protected T target;

  public GarageListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.fk, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.ph, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.r, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swrefresh = null;
    target.swipeToLoadLayout = null;
    target.recyclerview = null;

    this.target = null;
  }
}
