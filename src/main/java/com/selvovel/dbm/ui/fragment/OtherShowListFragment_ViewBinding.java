/*
 * Binds the five view fields of OtherShowListFragment from the inflated layout by id, and clears
 * them again. The constructor looks up each view with Utils.findRequiredViewAsType, which names
 * the field when a view is missing or has the wrong type. unbind nulls the fields and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.selvovel.dbm.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class OtherShowListFragment_ViewBinding<T extends OtherShowListFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; null once unbind has run.
   */
  protected T target;

  public OtherShowListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.r, "field 'swipeTarget'", LoadMoreRecyclerView.class);
    target.llEmptyRoot = Utils.findRequiredViewAsType(source, R.id.gw, "field 'llEmptyRoot'", LinearLayout.class);
    target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.gx, "field 'ivEmptyIcon'", ImageView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.gy, "field 'tvEmptyDesc'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.gz, "field 'tvButton'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeTarget = null;
    target.llEmptyRoot = null;
    target.ivEmptyIcon = null;
    target.tvEmptyDesc = null;
    target.tvButton = null;

    this.target = null;
  }
}
