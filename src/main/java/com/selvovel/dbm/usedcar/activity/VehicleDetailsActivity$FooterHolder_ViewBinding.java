/*
 * Connects a FooterHolder to its footer view. The constructor looks up four required child views
 * in source and stores each one in a holder field. A lookup fails with the quoted field name if
 * the id is missing or the view has the wrong type. unbind nulls all four fields and drops the
 * holder, so a second unbind throws.
 */
package com.selvovel.dbm.usedcar.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.MyListView;
import com.selvovel.dbm.ui.view.SameModeTab;

public class VehicleDetailsActivity$FooterHolder_ViewBinding<T extends VehicleDetailsActivity.FooterHolder>
  implements Unbinder
{
  protected T target;
  
  public VehicleDetailsActivity$FooterHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    target.lvSameModeAndSameCar = Utils.findRequiredViewAsType(source, R.id.a0c, "field 'lvSameModeAndSameCar'", MyListView.class);
    target.rlVehicleDetails = Utils.findRequiredViewAsType(source, R.id.a09, "field 'rlVehicleDetails'", RelativeLayout.class);
    target.tabSameMode = Utils.findRequiredViewAsType(source, R.id.a0b, "field 'tabSameMode'", SameModeTab.class);
    target.ll_same_mode = Utils.findRequiredViewAsType(source, R.id.a0a, "field 'll_same_mode'", LinearLayout.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    // target doubles as the bound flag: it is null only after unbind has run.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.lvSameModeAndSameCar = null;
    target.rlVehicleDetails = null;
    target.tabSameMode = null;
    target.ll_same_mode = null;
    this.target = null;
  }
}
