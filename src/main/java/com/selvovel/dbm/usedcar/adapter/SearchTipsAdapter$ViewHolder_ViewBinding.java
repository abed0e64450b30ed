/*
 * Binds the two text views of a search-tip row holder by finding them in the row view, and
 * releases them on unbind. Each lookup is required, so the row layout must contain both ids.
 */
package com.selvovel.dbm.usedcar.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class SearchTipsAdapter$ViewHolder_ViewBinding<T extends SearchTipsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SearchTipsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.aau, "field 'tvText'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.aav, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a second call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvText = null;
    target.tvTotal = null;

    this.target = null;
  }
}
