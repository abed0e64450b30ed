/*
 * Connects a VehicleDetailPriceViewHolder to its layout: the constructor finds sixteen views under
 * source by id, checks each against the class its field expects, and writes them into the holder;
 * unbind nulls the same sixteen fields. The holder's bindData and setHalfPrice read these fields,
 * so they need a live binding.
 */
package com.selvovel.dbm.usedcar.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class VehicleDetailPriceViewHolder_ViewBinding<T extends VehicleDetailPriceViewHolder> implements Unbinder {
  /**
   * Null once unbind has run.
   */
  protected T target;

  /**
   * Four fields are typed only as ViewGroup, so any container class works for those ids; a missing
   * id or a view of the wrong class makes the lookup throw with the field named in the message.
   */
  public VehicleDetailPriceViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_car_lastest_compare = Utils.findRequiredViewAsType(source, R.id.a03, "field 'iv_car_lastest_compare'", ImageView.class);
    target.tvCarLastestCompare = Utils.findRequiredViewAsType(source, R.id.a02, "field 'tvCarLastestCompare'", TextView.class);
    target.rlVehicleDetailHalfPrice = Utils.findRequiredViewAsType(source, R.id.zq, "field 'rlVehicleDetailHalfPrice'", ViewGroup.class);
    target.rlVehicleDetailHalfPriceApprove = Utils.findRequiredViewAsType(source, R.id.zu, "field 'rlVehicleDetailHalfPriceApprove'", ViewGroup.class);
    target.tvVehicleDetailHalfPrice1 = Utils.findRequiredViewAsType(source, R.id.zy, "field 'tvVehicleDetailHalfPrice1'", TextView.class);
    target.ivMoreRecom = Utils.findRequiredViewAsType(source, R.id.zs, "field 'ivMoreRecom'", ImageView.class);
    target.ivMoreRecomApprove = Utils.findRequiredViewAsType(source, R.id.zz, "field 'ivMoreRecomApprove'", ImageView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.zt, "field 'ivStar'", ImageView.class);
    target.tvJx = Utils.findRequiredViewAsType(source, R.id.zr, "field 'tvJx'", TextView.class);
    target.rlVehicleDetailPrice = Utils.findRequiredViewAsType(source, R.id.zm, "field 'rlVehicleDetailPrice'", ViewGroup.class);
    target.tvVehicleDetailsPriceNew = Utils.findRequiredViewAsType(source, R.id.a00, "field 'tvVehicleDetailsPriceNew'", TextView.class);
    target.tvVehicleDetailsPrice = Utils.findRequiredViewAsType(source, R.id.zn, "field 'tvVehicleDetailsPrice'", TextView.class);
    target.tvVehicleDetailsNoBargain = Utils.findRequiredViewAsType(source, R.id.zo, "field 'tvVehicleDetailsNoBargain'", TextView.class);
    target.tvVehicleDetailsPriceDescripe = Utils.findRequiredViewAsType(source, R.id.zp, "field 'tvVehicleDetailsPriceDescripe'", TextView.class);
    target.tvVehicleDetailsCarName = Utils.findRequiredViewAsType(source, R.id.zl, "field 'tvVehicleDetailsCarName'", TextView.class);
    target.llDetailsInfo = Utils.findRequiredViewAsType(source, R.id.a01, "field 'llDetailsInfo'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_car_lastest_compare = null;
    target.tvCarLastestCompare = null;
    target.rlVehicleDetailHalfPrice = null;
    target.rlVehicleDetailHalfPriceApprove = null;
    target.tvVehicleDetailHalfPrice1 = null;
    target.ivMoreRecom = null;
    target.ivMoreRecomApprove = null;
    target.ivStar = null;
    target.tvJx = null;
    target.rlVehicleDetailPrice = null;
    target.tvVehicleDetailsPriceNew = null;
    target.tvVehicleDetailsPrice = null;
    target.tvVehicleDetailsNoBargain = null;
    target.tvVehicleDetailsPriceDescripe = null;
    target.tvVehicleDetailsCarName = null;
    target.llDetailsInfo = null;

    // Clearing the reference marks this binding as used up.
    this.target = null;
  }
}
