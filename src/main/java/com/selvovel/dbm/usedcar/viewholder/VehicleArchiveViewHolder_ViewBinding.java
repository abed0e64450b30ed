/*
 * Connects a VehicleArchiveViewHolder to its layout: the constructor looks up sixteen views under
 * the source view by layout id and writes each into a field of the holder, and unbind sets those
 * same sixteen fields back to null. The holder's view fields are usable only between construction
 * and unbind, and each binding object can be unbound once.
 */
package com.selvovel.dbm.usedcar.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class VehicleArchiveViewHolder_ViewBinding<T extends VehicleArchiveViewHolder> implements Unbinder {
  /**
   * Holder whose view fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Every lookup is required: findRequiredViewAsType throws if the id is absent under source or
   * the view is not of the given class, and the quoted field description names the field in that
   * failure. The layout passed in must therefore contain all sixteen ids.
   */
  public VehicleArchiveViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvVehicleDetailsDisplacement = Utils.findRequiredViewAsType(source, R.id.yk, "field 'tvVehicleDetailsDisplacement'", TextView.class);
    target.tvVehicleDetailsPublishDate = Utils.findRequiredViewAsType(source, R.id.yl, "field 'tvVehicleDetailsPublishDate'", TextView.class);
    target.tvVehicleDetailsMileage = Utils.findRequiredViewAsType(source, R.id.yi, "field 'tvVehicleDetailsMileage'", TextView.class);
    target.tvVehicleDetailsRegistDate = Utils.findRequiredViewAsType(source, R.id.yj, "field 'tvVehicleDetailsRegistDate'", TextView.class);
    target.tvVehicleDetailsTransferCount = Utils.findRequiredViewAsType(source, R.id.yn, "field 'tvVehicleDetailsTransferCount'", TextView.class);
    // This and two other fields are bound as RelativeLayout containers rather than TextViews, so
    // the layout must use that class for those ids.
    target.rlTransferCountIsFirst = Utils.findRequiredViewAsType(source, R.id.ym, "field 'rlTransferCountIsFirst'", RelativeLayout.class);
    target.tvVehicleDetailsTransferCountNum = Utils.findRequiredViewAsType(source, R.id.yp, "field 'tvVehicleDetailsTransferCountNum'", TextView.class);
    target.rlTransferCount = Utils.findRequiredViewAsType(source, R.id.yo, "field 'rlTransferCount'", RelativeLayout.class);
    target.tvVehicleDetailsMaintainRecord = Utils.findRequiredViewAsType(source, R.id.yr, "field 'tvVehicleDetailsMaintainRecord'", TextView.class);
    target.tvVehicleDetailsCartype = Utils.findRequiredViewAsType(source, R.id.yq, "field 'tvVehicleDetailsCartype'", TextView.class);
    target.tvDetailsInfo = Utils.findRequiredViewAsType(source, R.id.yh, "field 'tvDetailsInfo'", TextView.class);
    target.tvFldCountryShow = Utils.findRequiredViewAsType(source, R.id.ys, "field 'tvFldCountryShow'", TextView.class);
    target.rlBiaoxianlicheng = Utils.findRequiredViewAsType(source, R.id.yt, "field 'rlBiaoxianlicheng'", RelativeLayout.class);
    target.tvMaintenanceDesc = Utils.findRequiredViewAsType(source, R.id.yu, "field 'tvMaintenanceDesc'", TextView.class);
    target.rlCarDescTip = Utils.findRequiredViewAsType(source, R.id.yv, "field 'rlCarDescTip'", RelativeLayout.class);
    target.tvCarDescription = Utils.findRequiredViewAsType(source, R.id.yx, "field 'tvCarDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local first, so the null check and every clearing step act on the
    // same holder.
    T target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVehicleDetailsDisplacement = null;
    target.tvVehicleDetailsPublishDate = null;
    target.tvVehicleDetailsMileage = null;
    target.tvVehicleDetailsRegistDate = null;
    target.tvVehicleDetailsTransferCount = null;
    target.rlTransferCountIsFirst = null;
    target.tvVehicleDetailsTransferCountNum = null;
    target.rlTransferCount = null;
    target.tvVehicleDetailsMaintainRecord = null;
    target.tvVehicleDetailsCartype = null;
    target.tvDetailsInfo = null;
    target.tvFldCountryShow = null;
    target.rlBiaoxianlicheng = null;
    target.tvMaintenanceDesc = null;
    target.rlCarDescTip = null;
    target.tvCarDescription = null;

    // Dropping the reference marks this binding as spent and stops it from keeping the holder
    // reachable.
    this.target = null;
  }
}
