/*
 * Connects a factory-warranty report holder to its views. The constructor looks up eighteen views
 * under the given source view and stores each one in a field of the target. unbind clears those
 * same fields and then the target reference. The holder's fields must be reachable from this
 * package, and unbind may run only once after construction.
 */
package com.selvovel.dbm.usedcar.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

/**
 * 出厂质保车
 */
public class FactoryWarrantReportViewHolder_ViewBinding<T extends FactoryWarrantReportViewHolder> implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Each lookup throws an exception if the id is absent from source or the view found is not of
   * the requested class, and the quoted text names the field in that error. So the layout must
   * contain all eighteen ids before this runs.
   */
  public FactoryWarrantReportViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llFactoryWarrantyReport = Utils.findRequiredViewAsType(source, R.id.z2, "field 'llFactoryWarrantyReport'", ViewGroup.class);
    target.vgReportLayout = Utils.findRequiredViewAsType(source, R.id.z3, "field 'vgReportLayout'", ViewGroup.class);
    target.tvQualityDesc = Utils.findRequiredViewAsType(source, R.id.zb, "field 'tvQualityDesc'", TextView.class);
    target.ivQualityIcon = Utils.findRequiredViewAsType(source, R.id.z6, "field 'ivQualityIcon'", ImageView.class);
    target.ivRightDangAnJinRu2 = Utils.findRequiredViewAsType(source, R.id.z5, "field 'ivRightDangAnJinRu2'", ImageView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.z7, "field 'tvQuality'", TextView.class);
    target.tvQualitytypeDesc = Utils.findRequiredViewAsType(source, R.id.za, "field 'tvQualitytypeDesc'", TextView.class);
    target.rlQualitytypeLogo = Utils.findRequiredViewAsType(source, R.id.z8, "field 'rlQualitytypeLogo'", RelativeLayout.class);
    target.ivQualitytypeBgLogo = Utils.findRequiredViewAsType(source, R.id.z9, "field 'ivQualitytypeBgLogo'", ImageView.class);
    target.ivQualitytypeLogo = Utils.findRequiredViewAsType(source, R.id.z_, "field 'ivQualitytypeLogo'", ImageView.class);
    target.llActivateProject = Utils.findRequiredViewAsType(source, R.id.zc, "field 'llActivateProject'", LinearLayout.class);
    target.tvActivateProject = Utils.findRequiredViewAsType(source, R.id.zd, "field 'tvActivateProject'", TextView.class);
    target.llReturnCarDetails = Utils.findRequiredViewAsType(source, R.id.ze, "field 'llReturnCarDetails'", LinearLayout.class);
    target.llTestReportItemShow = Utils.findRequiredViewAsType(source, R.id.zj, "field 'llTestReportItemShow'", LinearLayout.class);
    target.tvTestDate = Utils.findRequiredViewAsType(source, R.id.zi, "field 'tvTestDate'", TextView.class);
    target.tvTestNum = Utils.findRequiredViewAsType(source, R.id.zh, "field 'tvTestNum'", TextView.class);
    target.tvTesterLevel = Utils.findRequiredViewAsType(source, R.id.zg, "field 'tvTesterLevel'", TextView.class);
    target.tvTesterName = Utils.findRequiredViewAsType(source, R.id.zf, "field 'tvTesterName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping each view reference lets the holder outlive its layout without keeping those views
    // reachable.
    target.llFactoryWarrantyReport = null;
    target.vgReportLayout = null;
    target.tvQualityDesc = null;
    target.ivQualityIcon = null;
    target.ivRightDangAnJinRu2 = null;
    target.tvQuality = null;
    target.tvQualitytypeDesc = null;
    target.rlQualitytypeLogo = null;
    target.ivQualitytypeBgLogo = null;
    target.ivQualitytypeLogo = null;
    target.llActivateProject = null;
    target.tvActivateProject = null;
    target.llReturnCarDetails = null;
    target.llTestReportItemShow = null;
    target.tvTestDate = null;
    target.tvTestNum = null;
    target.tvTesterLevel = null;
    target.tvTesterName = null;

    // Clearing the target last marks the binding as spent for the guard above.
    this.target = null;
  }
}
