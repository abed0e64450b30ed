/*
 * Looks up the two RecyclerViews of SelectModelPopupWindow by id in the inflated layout, assigns
 * them to its package-visible fields, and clears them again in unbind. ButterKnife.bind creates
 * this binding, and findRequiredViewAsType throws, naming the field, when a view is missing or of
 * another type.
 */
package com.selvovel.dbm.ui.view.popup;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class SelectModelPopupWindow_ViewBinding<T extends SelectModelPopupWindow> implements Unbinder {
  protected T target;

  public SelectModelPopupWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerviewYear = Utils.findRequiredViewAsType(source, R.id.aki, "field 'recyclerviewYear'", RecyclerView.class);
    target.recyclerviewModel = Utils.findRequiredViewAsType(source, R.id.akj, "field 'recyclerviewModel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.recyclerviewYear = null;
    target.recyclerviewModel = null;

    this.target = null;
  }
}
