/*
 * Binds a MyFollowCarFragment's list and empty-state stub from its root view, and clears both in
 * unbind; no click handlers are wired. The constructor fails if either view is missing.
 */
package com.selvovel.ownerrent.user.followcar;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class MyFollowCarFragment_ViewBinding<T extends MyFollowCarFragment> implements Unbinder {
  protected T target;

  public MyFollowCarFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", LoadMoreRecyclerView.class);
    target.vsEmptyData = Utils.findRequiredViewAsType(source, R.id.vs_empty_data, "field 'vsEmptyData'", ViewStub.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rvOrders = null;
    target.vsEmptyData = null;

    this.target = null;
  }
}
