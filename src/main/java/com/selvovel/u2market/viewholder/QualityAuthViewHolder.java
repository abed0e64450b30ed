/*
 * Fills the quality-certification card with either the warranty logo or a merchant title, then a
 * subtitle and one inflated row per content segment.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.u2market.R;
import com.selvovel.u2market.bean.Quality_auth;
import com.selvovel.u2market.state.CarImageLoader;

/**
 * 品质认证
 */

public class QualityAuthViewHolder extends RecyclerView.ViewHolder {
    private ImageView warrantLogo;//质保logo
    private TextView merchantNameText;//商户名字
    private TextView qualityDescText;
    private RelativeLayout merchantLogoLayout;
    private LinearLayout qualityContainer;
    private View itemView;

    public QualityAuthViewHolder(View view) {
        super(view);
        this.itemView = view;
        warrantLogo = (ImageView) view.findViewById(R.id.ivWarrantLogo);
        merchantLogoLayout = (RelativeLayout) view.findViewById(R.id.rlMerchantLogoWithName);
        merchantNameText = (TextView) view.findViewById(R.id.tvMerchantName);
        qualityDescText = (TextView) view.findViewById(R.id.tvQualityDesc);
        qualityContainer = (LinearLayout) view.findViewById(R.id.llMerchantQualityContainer);
    }

    public void bind(final Context context, Quality_auth quality_authData) {
        // Null data leaves the whole card untouched.
        if (quality_authData != null) {
            String content;
            // The logo is loaded even when a title is present and the logo ends up hidden.
            CarImageLoader.loadCarImage(warrantLogo, quality_authData.getLogo());
            content = quality_authData.getContent();
            if (!TextUtils.isEmpty(quality_authData.getTitle())) {
                warrantLogo.setVisibility(View.GONE);
                merchantLogoLayout.setVisibility(View.VISIBLE);
                merchantNameText.setText(quality_authData.getTitle());
            } else {
                warrantLogo.setVisibility(View.VISIBLE);
                merchantLogoLayout.setVisibility(View.GONE);
            }
            // An empty subtitle keeps the previous text.
            if (!TextUtils.isEmpty(quality_authData.getSubtitle())) {
                qualityDescText.setText(quality_authData.getSubtitle());
            }
            // Content is split on the literal token [br], with the brackets escaped for the regex.
            // For example, a[br]b gives two rows. A trailing token adds no empty row, but a
            // leading one does. Old rows are removed only when there is new content.
            if (!TextUtils.isEmpty(content)) {
                qualityContainer.removeAllViews();
                String[] contentArray = content.split("\\[br\\]");
                for (int i = 0; i < contentArray.length; i++) {
                    View view = View.inflate(context, R.layout.item_vehicle_quality_content, null);
                    TextView tvContent = (TextView) view.findViewById(R.id.tv_quality_item_content);
                    tvContent.setText(contentArray[i]);
                    qualityContainer.addView(view);
                }
            }
        }
    }
}
