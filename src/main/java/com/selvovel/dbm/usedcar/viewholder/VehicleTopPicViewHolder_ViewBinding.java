/*
 * Connects a VehicleTopPicViewHolder to its views. The constructor looks up each of the five ids
 * in the source view and assigns it to the matching field, failing if a view is missing or has
 * another type. unbind sets those fields back to null.
 */
package com.selvovel.dbm.usedcar.viewholder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class VehicleTopPicViewHolder_ViewBinding<T extends VehicleTopPicViewHolder> implements Unbinder {
  protected T target;

  public VehicleTopPicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.vpVehicleDetailsTop = Utils.findRequiredViewAsType(source, R.id.a0d, "field 'vpVehicleDetailsTop'", ViewPager.class);
    target.tvVehicleDetailsTop = Utils.findRequiredViewAsType(source, R.id.a0e, "field 'tvVehicleDetailsTop'", TextView.class);
    target.tvVehicleDetailCityName = Utils.findRequiredViewAsType(source, R.id.a0h, "field 'tvVehicleDetailCityName'", TextView.class);
    target.tvYiShouVehicleDetail = Utils.findRequiredViewAsType(source, R.id.a0f, "field 'tvYiShouVehicleDetail'", TextView.class);
    target.tvXiaJiaVehicleDetail = Utils.findRequiredViewAsType(source, R.id.a0g, "field 'tvXiaJiaVehicleDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpVehicleDetailsTop = null;
    target.tvVehicleDetailsTop = null;
    target.tvVehicleDetailCityName = null;
    target.tvYiShouVehicleDetail = null;
    target.tvXiaJiaVehicleDetail = null;

    this.target = null;
  }
}
