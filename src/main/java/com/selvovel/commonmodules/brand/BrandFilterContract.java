package com.selvovel.commonmodules.brand;

import com.selvovel.commonmodules.adapter.Action;
import com.selvovel.commonmodules.adapter.ValueCallback2;

/**
 * Links the brand filter view and its presenter. The view receives its presenter through onResult
 * and supplies the filter type that shapes serie requests.
 */
public interface BrandFilterContract {

    interface BrandFilterView extends ValueCallback2<BrandFilterPresenter> {

         String getFilterType();
    }

    interface BrandFilterPresenter extends Action {

        void requestSeriesByBrand(String brandId);

        void requestCarCount(String brandId, String serieId);

        void requestAllBrands();

        void requestHotBrands();

    }
}
