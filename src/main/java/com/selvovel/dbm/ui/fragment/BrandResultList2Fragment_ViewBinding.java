/*
 * Assigns the fragment's recycler and refresh layout from the inflated view by id, and clears them
 * on unbind. Each lookup fails if the id is missing or the view has a different type. A second
 * unbind throws, because target is set to null after the first.
 */
package com.selvovel.dbm.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class BrandResultList2Fragment_ViewBinding<T extends BrandResultList2Fragment> implements Unbinder {
  protected T target;

  public BrandResultList2Fragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.r, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.fk, "field 'swrefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.swrefresh = null;

    this.target = null;
  }
}
