/*
 * Binds one new-car search result row, which stands for a brand, a series or a model when
 * newcar_type is 1, 2 or 3. From that type, bind picks the name, the tab, and either the enquiry
 * button or the brand logo. It then installs two click listeners that capture the bound item. The
 * row click notifies the app module, logs a click event and opens the brand, series or model page,
 * while the enquiry button opens the ask-price screen. The context must be an Activity, because
 * both listeners cast it.
 */
package com.selvovel.u2market.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.R;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filterdata.FilterLabels;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.state.CarImageLoader;

public class NewCarViewHolder {

    private SearchViewListData searchItem;

    private TextView carNameText;
    private TextView priceText;
    private TextView priceDescText;
    private TextView tabText;
    private TextView askPriceButton;//询价
    private ImageView carLogo;
    private ImageView brandIcon;//品牌logo
    private RelativeLayout itemLayout;


    private Context context;

    public NewCarViewHolder(Context context, View item) {
        this.context = context;
        carNameText = item.findViewById(R.id.tv_CarWholeName);
        priceText = item.findViewById(R.id.tvPrice);
        priceDescText = item.findViewById(R.id.tvPricedv);
        carLogo = item.findViewById(R.id.iv_newcar_logo);
        brandIcon = item.findViewById(R.id.iv_newcar_icon);
        itemLayout = item.findViewById(R.id.rl_newCar_Item);
        tabText = item.findViewById(R.id.tv_detail);
        askPriceButton = item.findViewById(R.id.tv_askprice);
    }

    public void bind(final SearchViewListData searchItem, int pos) {
        this.searchItem = searchItem;
        // Types other than 1, 2 or 3 leave the name and tab as a recycled row last showed them.
        // Only brand rows show the tab.
        if (searchItem.getNewcar_type() == 1) {
            carNameText.setText(this.searchItem.getBrandname());
            tabText.setVisibility(View.VISIBLE);
            tabText.setText(this.searchItem.getTab());
        } else if (searchItem.getNewcar_type() == 2) {
            carNameText.setText(this.searchItem.getSeriesname());
            tabText.setVisibility(View.INVISIBLE);
        } else if (searchItem.getNewcar_type() == 3) {
            carNameText.setText(this.searchItem.getModename());
            tabText.setVisibility(View.INVISIBLE);
        }

        priceText.setText(this.searchItem.getPrice());
        priceDescText.setText(this.searchItem.getPrice_text());

        CarImageLoader.loadCarImage(carLogo, this.searchItem.getCarimg_src());

        // The enquiry button appears only on model rows whose enquiry flag is 1. Every other row
        // shows and loads the brand logo instead.
        if (searchItem.getNewcar_type() == 3 && searchItem.getIs_enquiry_button() == 1) {
            askPriceButton.setVisibility(View.VISIBLE);
            brandIcon.setVisibility(View.GONE);
        } else {
            askPriceButton.setVisibility(View.GONE);
            brandIcon.setVisibility(View.VISIBLE);
            //品牌图片logo
            CarImageLoader.loadHotBrandImage(brandIcon, this.searchItem.getBrandimg());
        }

        // The listeners are replaced on every bind and read the searchItem parameter, so a click
        // always acts on the most recently bound item.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The module is looked up on each call. When it is absent no page opens, but the
                // click events are still logged.
                if (U2MarketModuleImpl.getU2AppModule() != null) {
                    U2MarketModuleImpl.getU2AppModule().onNewCarItemClick();

                }

                if (searchItem.getNewcar_type() == 1) {
                    // rank is one-based, so a click position of 0 is logged as rank=1. Brand rows
                    // leave seriesid and modeid empty.
                    StatsTracker.trackEvent("c",
                            "newcar_click#type=" + AppGlobals.sourceType + "/brandid=" + searchItem.getBrandid() + "/seriesid=" + "/modeid=" +
                                    "/rank=" + (searchItem.getClickPosition() + 1) + "/button=" + 1);

                    if (U2MarketModuleImpl.getU2AppModule() != null) {
                        U2MarketModuleImpl.getU2AppModule().openBrandPage((Activity) context, searchItem.getBrandname(), searchItem.getBrandid());
                        // The filter label index is set to 1 only when the brand page was opened.
                        FilterLabels.selectedIndex = 1;
                    }

                }
                if (searchItem.getNewcar_type() == 2) {
                    StatsTracker.trackEvent("c",
                            "newcar_click#type=" + AppGlobals.sourceType + "/brandid=" + searchItem.getBrandid() + "/seriesid=" + searchItem.getSeriesid() + "/modeid=" +
                                    "/rank=" + (searchItem.getClickPosition() + 1) + "/button=" + 1);
                    if (U2MarketModuleImpl.getU2AppModule() != null) {
                        U2MarketModuleImpl.getU2AppModule().openSeriesPage((Activity) context, searchItem.getBrandname(), searchItem.getSeriesname(), searchItem.getBrandid(), searchItem.getSeriesid());
                        U2MarketModuleImpl.getU2AppModule().onSeriesPageOpened(context);
                    }

                }
                // Model rows open the page before logging, unlike the other two types, and their
                // event carries all three ids.
                if (searchItem.getNewcar_type() == 3) {   //说明点击的车型
                    if (U2MarketModuleImpl.getU2AppModule() != null) {
                        U2MarketModuleImpl.getU2AppModule().openModelPage((Activity) context, searchItem.getBrandid(), searchItem.getSeriesid(), searchItem.getModeid());
                    }
                    StatsTracker.trackEvent("c",
                            "newcar_click#type=" + AppGlobals.sourceType + "/brandid=" + searchItem.getBrandid() + "/seriesid=" + searchItem.getSeriesid() + "/modeid=" + searchItem.getModeid() +
                                    "/rank=" + (searchItem.getClickPosition() + 1) + "/button=" + 1);
                }
            }
        });

        askPriceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //询底价
                Intent intent = new Intent();
                // Requires AppGlobals.currentCity to be set. Its city id goes into the extras
                // along with the model and series ids, and the brand name goes under
                // brandseries_name.
                Bundle bundle = new Bundle();
                bundle.putString("modeid", searchItem.getModeid());
                bundle.putString("modename", searchItem.getModename());
                bundle.putString("brandseries_name", searchItem.getBrandname());
                bundle.putString("mSeriesid", searchItem.getSeriesid());
                bundle.putString("city_id", AppGlobals.currentCity.getCityid());
                intent.putExtras(bundle);
                if (U2MarketModuleImpl.getU2AppModule() != null) {
                    U2MarketModuleImpl.getU2AppModule().openAskPrice((Activity) context, intent);
                }

                StatsTracker.trackEvent("c", "bottomprice_newcar#modeid=" + searchItem.getModeid() + "/button=" + 1 + "/type=" + AppGlobals.sourceType);
            }
        });
    }
}
