package com.selvovel.dbm.ui.fragment;

import android.os.Bundle;

/**
 * The series menu of the brand lists (SearchFragment, NewcarBrandActivity): the series menu of
 * the new-car home, told which brand to show by showSeries / loadSeries instead of by arguments
 * given at creation.
 */
public class CarSeriesFragment extends SelectHomeSeriesFragement {

    public CarSeriesFragment() {
        setArguments(new Bundle());
    }

    /**
     * Shows the brand's series. from and isHot say where the brand was picked (kept with the
     * brand).
     */
    public void showSeries(int from, String brandId, String brandName, String isHot) {
        Bundle args = getArguments();
        args.putInt("from", from);
        args.putString("brandid", brandId);
        args.putString("brandname", brandName);
        args.putString("ishot", isHot);
        reload();
    }

    public void loadSeries(int from, String brandId, String brandName, String isHot) {
        showSeries(from, brandId, brandName, isHot);
    }
}
