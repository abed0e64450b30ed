/*
 * Binds the header that shows the chosen brand and series, and opens the car list when its
 * container is tapped. The constructor looks up the two views once. Each bind fills the text and
 * replaces the click listener, and that listener captures the brand and series given to the same
 * bind.
 */
package com.selvovel.u2market.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.commonmodules.brand.bean.Serie;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.filter2.StatsTracker;

public class BrandHeader {
    public LinearLayout moreContainer;
    private Context context;
    private TextView moreBrandText;

    public BrandHeader(Context context, View rootView) {
        this.context = context;
        moreContainer = (LinearLayout) rootView.findViewById(AppResources.IdRes.llAdverMore);
        moreBrandText = (TextView) rootView.findViewById(AppResources.IdRes.tvMoreBrand);
    }

    public void bind(final Brand brand, final Serie serie) {
        // Hidden first, so a null brand leaves the text hidden.
        moreBrandText.setVisibility(View.GONE);
        if (brand != null) {
            String brandName = brand.getBrandname();
            String serieName = "";
            // A series id of "0" adds no series name.
            if ((serie != null) && !(serie.getSerieid().equals("0"))) {
                serieName = serie.getSeriename();
            }

            // The names are joined with no separator; for example, brand "A" and series "B" give
            // "AB".
            moreBrandText.setText(brandName + serieName);
            // Either placeholder brand name keeps the text hidden, even though the text was set
            // above.
            if ("品牌".equals(brand.getBrandname()) || "不限品牌".equals(brand.getBrandname())){
                moreBrandText.setVisibility(View.GONE);
            }else {
                moreBrandText.setVisibility(View.VISIBLE);
            }
        }

        moreContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatsTracker.trackEvent("c", "halfcar_more_carlist");

                Intent intent = new Intent();
                intent.putExtra("origin", "half_price_recommend");
                if(brand != null) {
                    intent.putExtra("brand", brand);
                }

                if(serie != null) {
                    intent.putExtra("serie", serie);
                }
                if (U2MarketModuleImpl.getU2AppModule() != null) {
                    // The context is cast to Activity here, so the holder must be built with an
                    // Activity context.
                    U2MarketModuleImpl.getU2AppModule().openCarList((Activity) context, intent);
                }

            }
        });
    }
}
