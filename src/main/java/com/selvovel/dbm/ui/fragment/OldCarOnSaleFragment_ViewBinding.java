/*
 * Binds OldCarOnSaleFragment's mRecyclerView to the LoadMoreRecyclerView with id r in source,
 * which initViews then configures. unbind clears that field, and a second unbind throws because
 * target is nulled after the first.
 */
package com.selvovel.dbm.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class OldCarOnSaleFragment_ViewBinding<T extends OldCarOnSaleFragment> implements Unbinder {
  protected T target;

  public OldCarOnSaleFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.r, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
