/*
 * Binds NewToMarketFragment's refreshLayout to the SwipeRefreshLayout with id vs and its
 * recyclerView to the LoadMoreRecyclerView with id vt in source, failing at once if either view is
 * absent or has another type. unbind clears both fields and can run only once per binding.
 */
package com.selvovel.dbm.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class NewToMarketFragment_ViewBinding<T extends NewToMarketFragment> implements Unbinder {
  protected T target;

  public NewToMarketFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.vs, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.vt, "field 'recyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
