/*
 * Edits the shared filter in AppGlobals.filterBean. It can reset the filter while keeping brand
 * and series, set the che_ling index range, or apply a recommended series.
 */
package com.selvovel.u2market.filterdata;

import android.text.TextUtils;

import com.selvovel.commonmodules.brand.bean.ClickBean;
import com.selvovel.modules.bean.RecommendSerieBean;
import com.selvovel.u2market.filter2.FilterHelper;
import com.selvovel.u2market.state.AppGlobals;

public class FilterSelectionHelper {


    public void resetCarFilterKeepBrand() {
        // Both are read before the bean is replaced, because createDefaultFilter installs a new
        // object and the old values would be lost.
        ClickBean brand = AppGlobals.filterBean.getPin_pai();
        ClickBean series = AppGlobals.filterBean.getChe_xi();

        AppGlobals.filterBean = FilterHelper.createDefaultFilter(AppGlobals.context);

        AppGlobals.filterBean.setPin_pai(brand);
        AppGlobals.filterBean.setChe_xi(series);
    }

    public void setCheLingRange(String minAge, String maxAge) {
        // Integer.valueOf throws NumberFormatException for null, empty or non-numeric text, before
        // either index is written.
        int start = Integer.valueOf(minAge);
        int end = Integer.valueOf(maxAge);
        AppGlobals.filterBean.che_ling.setLeftIndex(start);
        AppGlobals.filterBean.che_ling.setRightIndex(end);
    }

    public void applyRecommendSeries(RecommendSerieBean recommendation) {
        // The brand id is replaced only when the recommendation supplies one, but the series id
        // and name are always overwritten.
        if (!TextUtils.isEmpty(recommendation.getBrand_id())) {
            AppGlobals.filterBean.pin_pai.setId(recommendation.getBrand_id());
        }

        AppGlobals.filterBean.che_xi.setId(recommendation.getSeries_id());
        AppGlobals.filterBean.che_xi.setText(recommendation.getSeries_name());
    }

}
