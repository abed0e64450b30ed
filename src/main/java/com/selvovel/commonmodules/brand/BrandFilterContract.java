package com.selvovel.commonmodules.brand;

import com.selvovel.commonmodules.adapter.Action;
import com.selvovel.commonmodules.adapter.ValueCallback2;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.commonmodules.brand.bean.Serie;

import java.util.ArrayList;

/**
 * Links the brand filter view and its presenter. The view receives its presenter through onResult
 * and supplies the filter type that shapes serie requests.
 */
public interface BrandFilterContract {

    interface BrandFilterView extends ValueCallback2<BrandFilterPresenter> {

         String getFilterType();

         /** The brand list: a "不限品牌" row, then a title row for each letter and its brands. */
         void showBrands(ArrayList<Brand> brands);

         void showHotBrands(ArrayList<Brand> brands);

         /** The chosen brand's series: a "不限车系" row, a title row, then the series. */
         void showSeries(ArrayList<Serie> series);
    }

    interface BrandFilterPresenter extends Action {

        void requestSeriesByBrand(String brandId);

        void requestCarCount(String brandId, String serieId);

        void requestAllBrands();

        void requestHotBrands();

    }
}
