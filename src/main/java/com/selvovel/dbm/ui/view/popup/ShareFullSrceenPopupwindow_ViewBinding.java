/*
 * Binds view_out and the RecyclerView of ShareFullSrceenPopupwindow by id from the inflated
 * layout, and clears both in unbind. view_out is looked up as a plain View, so any view type works
 * there, while the list must be a RecyclerView. A missing view throws, and so does a second
 * unbind.
 */
package com.selvovel.dbm.ui.view.popup;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class ShareFullSrceenPopupwindow_ViewBinding<T extends ShareFullSrceenPopupwindow> implements Unbinder {
  protected T target;

  public ShareFullSrceenPopupwindow_ViewBinding(T target, View source) {
    this.target = target;

    target.view_out = Utils.findRequiredView(source, R.id.aiv, "field 'view_out'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fj, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.view_out = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
