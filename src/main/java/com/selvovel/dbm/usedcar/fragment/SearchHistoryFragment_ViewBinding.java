/*
 * Fills SearchHistoryFragment's four view fields from the inflated layout by id, and sets them
 * back to null on unbind.
 */
package com.selvovel.dbm.usedcar.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.AutoLineFeedLayout;

public class SearchHistoryFragment_ViewBinding<T extends SearchHistoryFragment> implements Unbinder {
  protected T target;

  public SearchHistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the field name goes
    // into the error message.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.ut, "field 'rlContent'", ViewGroup.class);
    target.vgHistory = Utils.findRequiredViewAsType(source, R.id.ur, "field 'vgHistory'", ViewGroup.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.af8, "field 'ivDelete'", ImageView.class);
    target.flowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.us, "field 'flowLayoutHistory'", AutoLineFeedLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlContent = null;
    target.vgHistory = null;
    target.ivDelete = null;
    target.flowLayoutHistory = null;

    this.target = null;
  }
}
