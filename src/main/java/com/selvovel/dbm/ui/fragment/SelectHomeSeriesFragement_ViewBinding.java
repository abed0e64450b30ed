/*
 * Binds the three view fields of SelectHomeSeriesFragement from the inflated layout by id with
 * Utils.findRequiredViewAsType, which names the field when a view is missing or has the wrong
 * type. unbind nulls those fields and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.selvovel.dbm.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.PinnedSectionListView;

public class SelectHomeSeriesFragement_ViewBinding<T extends SelectHomeSeriesFragement> implements Unbinder {
  protected T target;

  public SelectHomeSeriesFragement_ViewBinding(T target, View source) {
    this.target = target;

    target.lvSerie = Utils.findRequiredViewAsType(source, R.id.ot, "field 'lvSerie'", PinnedSectionListView.class);
    target.ivBrandIcom = Utils.findRequiredViewAsType(source, R.id.oq, "field 'ivBrandIcom'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.or, "field 'tvBrandName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvSerie = null;
    target.ivBrandIcom = null;
    target.tvBrandName = null;

    this.target = null;
  }
}
