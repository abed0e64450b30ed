/*
 * Wires a wishlist button. On tap it logs a click event tagged with AppGlobals.sourceType, builds
 * an Intent with the chosen car name and serie id when they are concrete, and asks
 * getU2AppModule() to open the wishlist. The brand and serie come from the latest setBrandSerie
 * call. The context given to the constructor must be an Activity, because it is cast to one when
 * opening.
 */
package com.selvovel.u2market.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.commonmodules.brand.bean.Serie;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.state.AppGlobals;

public class WishlistViewHolder {

    private String keyword;
    private Context context;
    private Button wishButton;
    private TextView serieDescText;
    private Brand brand;
    private Serie serie;

    public WishlistViewHolder(Context context, View view) {
        this.context = context;
        this.wishButton = (Button) view.findViewById(AppResources.IdRes.bt_post_wishlist);
        this.serieDescText = (TextView) view.findViewById(AppResources.IdRes.tv_desc_serie);

        wishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatsTracker.trackEvent("c", "wish#page=" + AppGlobals.sourceType);
                Intent wishIntent = new Intent();

                // With a named brand, the extras also need a serie, and the name becomes brand and
                // serie joined by a space. Placeholder names leave the Intent without extras, and
                // a brand with a null name falls through to the serie-only case.
                if (brand != null && brand.getBrandname() != null) {
                    // only a concrete brand and serie are passed on
                    if (!brand.getBrandname().contains("品牌") && !brand.getBrandname().contains("不限") && serie != null && !serie.getSeriename().contains("车系")) {
                        wishIntent.putExtra("mWishCarName", brand.getBrandname() + " " + serie.getSeriename());
                        wishIntent.putExtra("mWishCarSerieid", serie.getSerieid());
                    }
                } else if (serie != null) {
                    wishIntent.putExtra("mWishCarName", serie.getSeriename());
                    wishIntent.putExtra("mWishCarSerieid", serie.getSerieid());
                }

                // With no app module, the tap only logs the event.
                if (U2MarketModuleImpl.getU2AppModule() != null)
                    U2MarketModuleImpl.getU2AppModule().openWishlist((Activity) WishlistViewHolder.this.context, wishIntent);
            }
        });
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setBrandSerie(Brand brand, Serie serie) {
        this.brand = brand;
        this.serie = serie;
    }
}
