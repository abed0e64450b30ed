/*
 * Connects a VehicleDetailUxinHintViewHolder to its layout: the constructor finds four views under
 * source by id, checks each against the class its field expects, including the custom
 * AutoLineFeedLayout, and unbind nulls the same four fields.
 */
package com.selvovel.dbm.usedcar.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.AutoLineFeedLayout;

public class VehicleDetailUxinHintViewHolder_ViewBinding<T extends VehicleDetailUxinHintViewHolder> implements Unbinder {
  protected T target;

  public VehicleDetailUxinHintViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvInsuranceDesc = Utils.findRequiredViewAsType(source, R.id.a0l, "field 'tvInsuranceDesc'", TextView.class);
    target.rl_all_baozhang = Utils.findRequiredViewAsType(source, R.id.a0j, "field 'rl_all_baozhang'", RelativeLayout.class);
    target.autoLineFeedLayout = Utils.findRequiredViewAsType(source, R.id.a0m, "field 'autoLineFeedLayout'", AutoLineFeedLayout.class);
    target.ivNoaccidentJiantou = Utils.findRequiredViewAsType(source, R.id.a0k, "field 'ivNoaccidentJiantou'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInsuranceDesc = null;
    target.rl_all_baozhang = null;
    target.autoLineFeedLayout = null;
    target.ivNoaccidentJiantou = null;

    this.target = null;
  }
}
