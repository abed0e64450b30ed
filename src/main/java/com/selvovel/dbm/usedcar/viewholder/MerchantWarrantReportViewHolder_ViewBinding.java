/*
 * Connects a merchant-warranty report holder to its six annotated views in the constructor. unbind
 * clears those fields plus the target, and it throws if called a second time.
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
 * 商家质保车
 */
public class MerchantWarrantReportViewHolder_ViewBinding<T extends MerchantWarrantReportViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from source or the view has another class, so the
   * layout passed in must hold all six ids. The quoted text names the field in that error.
   */
  public MerchantWarrantReportViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llMerchantWarrantyReport = Utils.findRequiredViewAsType(source, R.id.a04, "field 'llMerchantWarrantyReport'", ViewGroup.class);
    target.ivWarrantLogo = Utils.findRequiredViewAsType(source, R.id.a05, "field 'ivWarrantLogo'", ImageView.class);
    target.rlMerchantLogoWithName = Utils.findRequiredViewAsType(source, R.id.a06, "field 'rlMerchantLogoWithName'", RelativeLayout.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.a07, "field 'tvMerchantName'", TextView.class);
    target.tvQualityDesc = Utils.findRequiredViewAsType(source, R.id.zb, "field 'tvQualityDesc'", TextView.class);
    target.llMerchantQualityContainer = Utils.findRequiredViewAsType(source, R.id.a08, "field 'llMerchantQualityContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llMerchantWarrantyReport = null;
    target.ivWarrantLogo = null;
    target.rlMerchantLogoWithName = null;
    target.tvMerchantName = null;
    target.tvQualityDesc = null;
    target.llMerchantQualityContainer = null;

    // Nulling target last is what lets the guard above detect a repeated unbind.
    this.target = null;
  }
}
