/*
 * Binds the single RecyclerView of SelectSpecialCategoryPopupWindow by id into its
 * recyclerview_tag field and nulls it again in unbind. A missing view, or one of another type,
 * makes findRequiredViewAsType throw, and calling unbind twice throws IllegalStateException.
 */
package com.selvovel.dbm.ui.view.popup;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class SelectSpecialCategoryPopupWindow_ViewBinding<T extends SelectSpecialCategoryPopupWindow> implements Unbinder {
  protected T target;

  public SelectSpecialCategoryPopupWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview_tag = Utils.findRequiredViewAsType(source, R.id.akk, "field 'recyclerview_tag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.recyclerview_tag = null;

    this.target = null;
  }
}
