/*
 * Binds a search-result header: bind stores the chosen brand, series, car name and recommendation
 * text and fills the text views. The help-seek-car click listener later reads those stored fields
 * to build an Intent for the vehicle detail screen, so clicking before any bind call sends an
 * Intent with no extras.
 */
package com.selvovel.u2market.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.commonmodules.brand.bean.Serie;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.R;
import com.selvovel.u2market.state.AppGlobals;

/**
 * Description: 搜索头部
 */
public class CarSearchHeader {

    private TextView mSearchValueView;
    private TextView mRecommendView;
    private TextView mHelpSeekCarView;
    private TextView mCarnameView;

    /**
     * Cast to Activity when the help button is clicked, so the header must be built with an
     * Activity context.
     */
    private Context mContext;

    private Brand brand;
    private Serie serie;
    private String carName;
    private String recommendText;

    public CarSearchHeader(Context context, View view) {
        mContext = context;
        mSearchValueView = (TextView) view.findViewById(R.id.tv_search_value);
        mRecommendView = (TextView) view.findViewById(R.id.tv_recommend_value);
        mHelpSeekCarView = (TextView) view.findViewById(R.id.tv_help_seek_car);
        mCarnameView = (TextView) view.findViewById(R.id.tv_carname_str);

        mHelpSeekCarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Extras are added only when the brand name and series name both avoid the checked
                // marker words. A brand whose name holds a marker does not fall through to the
                // series-only branch, so the Intent stays without extras.
                if (brand != null && brand.getBrandname() != null) {
                    if (!brand.getBrandname().contains("品牌") && !brand.getBrandname().contains("不限") && (serie != null && serie.getSeriename() != null && !serie.getSeriename().contains("车系"))) {
                        intent.putExtra("mWishCarName", brand.getBrandname() + " " + serie.getSeriename());
                        intent.putExtra("mWishCarSerieid", serie.getSerieid());
                    }
                } else if (serie != null) {
                    intent.putExtra("mWishCarName", serie.getSeriename());
                    intent.putExtra("mWishCarSerieid", serie.getSerieid());
                }
                // When no app module is registered, the click does nothing.
                if (U2MarketModuleImpl.getU2AppModule() != null) {
                    U2MarketModuleImpl.getU2AppModule().openVehicleDetail((Activity) mContext, intent);
                }
            }

        });
    }

    public void bind(Brand brand, Serie serie, String carName, String recommendText) {

        this.brand = brand;
        this.serie = serie;
        this.carName = carName;
        this.recommendText = recommendText;
        // Reads the shared current city, so it must be set before bind; for example, city "A" and
        // car name "B" show as "A B".
        mSearchValueView.setText(AppGlobals.currentCity.getCityname() + " " + this.carName);
        // The car-name label is shown only when no car name was given, whether null or empty.
        if (TextUtils.isEmpty(this.carName)) {
            mCarnameView.setVisibility(View.VISIBLE);
        } else {
            mCarnameView.setVisibility(View.GONE);
        }

        mRecommendView.setText(this.recommendText);
    }
}
