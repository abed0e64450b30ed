/*
 * Fills a merchant-warranty block from a Quality_auth. The constructor binds the annotated views
 * through ButterKnife. bindQualityAuth chooses between a plain logo and a logo-with-name block,
 * sets the description, and appends one row per content segment. hide and show toggle the whole
 * item view.
 */
package com.selvovel.dbm.usedcar.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovel.dbm.R;
import com.selvovel.dbm.usedcar.bean.response.Quality_auth;
import com.selvovel.dbm.utils.ImageLoader;

/**
 * 商家质保车
 */
public class MerchantWarrantReportViewHolder {
  private View itemView;
  private Context context;
  @BindView(R.id.a04)
  ViewGroup llMerchantWarrantyReport;
  @BindView(R.id.a05)
  ImageView ivWarrantLogo;
  @BindView(R.id.a06)
  RelativeLayout rlMerchantLogoWithName;
  @BindView(R.id.a07)
  TextView tvMerchantName;
  @BindView(R.id.zb)
  TextView tvQualityDesc;
  @BindView(R.id.a08)
  LinearLayout llMerchantQualityContainer;

  public MerchantWarrantReportViewHolder(Context context, View itemView) {
    this.itemView = itemView;
    this.context = context;
    ButterKnife.bind(this, itemView);

  }

  /**
   * Does nothing when quality_auth is null. The logo image is requested before the title check, so
   * it loads even when the title branch then hides that image.
   */
  public void bindQualityAuth(Context context, Quality_auth quality_auth) {
    if (quality_auth != null) {
      ImageLoader.getInstance().loadImage(context, ivWarrantLogo, quality_auth.getLogo());
      String contenturl = quality_auth.getContent();
      if (!TextUtils.isEmpty(quality_auth.getTitle())){
        ivWarrantLogo.setVisibility(View.GONE);
        rlMerchantLogoWithName.setVisibility(View.VISIBLE);
        tvMerchantName.setText(quality_auth.getTitle());
      }else{
        ivWarrantLogo.setVisibility(View.VISIBLE);
        rlMerchantLogoWithName.setVisibility(View.GONE);
      }
      // An empty subtitle leaves whatever text the description view already had.
      if (!TextUtils.isEmpty(quality_auth.getSubtitle())){
        tvQualityDesc.setText(quality_auth.getSubtitle());
      }
      if (!TextUtils.isEmpty(contenturl)) {
        // Splits on the literal marker [br]. For example, a[br]b yields rows a and b. String.split
        // drops trailing empty segments, so a[br] yields one row.
        String[] split = contenturl.split("\\[br\\]");
        for (int i=0 ;i<split.length;i++ ) {
          View qualityView = View.inflate(context, R.layout.me,null);
          TextView tvContent = (TextView) qualityView.findViewById(R.id.ag3);
          tvContent.setText(split[i]);
          llMerchantQualityContainer.addView(qualityView);
        }
      }
    }
  }

  public void hide() {
    itemView.setVisibility(View.GONE);
  }

  public void show() {
    itemView.setVisibility(View.VISIBLE);
  }
}
