/*
 * Binds the location-name TextView in ChooseCityActivity's list header into a HeaderHolder and
 * clears it on unbind.
 */
package com.selvovel.dbm.usedcar.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class ChooseCityActivity$HeaderHolder_ViewBinding<T extends ChooseCityActivity.HeaderHolder> implements Unbinder {
  protected T target;

  public ChooseCityActivity$HeaderHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The id must exist in the inflated header layout, or binding throws an error.
    target.tvLocationCityName = Utils.findRequiredViewAsType(source, R.id.aap, "field 'tvLocationCityName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocationCityName = null;

    this.target = null;
  }
}
