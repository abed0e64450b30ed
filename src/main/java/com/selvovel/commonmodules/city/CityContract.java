/*
 * Pairs the city page view with its presenter: the presenter pushes list data and exit requests to
 * the view, and the view, which receives the presenter through onResult, forwards taps to
 * selectCity.
 */
package com.selvovel.commonmodules.city;

import com.selvovel.commonmodules.adapter.Action;
import com.selvovel.commonmodules.adapter.ValueCallback2;
import com.selvovel.commonmodules.city.bean.CityPackage;
import com.selvovel.commonmodules.city.bean.CityView;

import java.util.ArrayList;

public interface CityContract
{
    interface CityPageView extends ValueCallback2<CityPresenterContract>
    {
        void setCityChanged(boolean cityChanged);

        void finishWithCity();

        void finishWithLocation();

        void confirmCity();

        void onSplashSkip();

        String getOrigin();

        /** The open cities: a title row for each letter, then a grid row of its cities. */
        void showCityList(ArrayList<CityPackage> packages);
    }

    interface CityPresenterContract extends Action
    {
        void selectCity(int pos);

        CityView getSelectedCity();

        /**
         * Chooses which city list URL the next load uses, so call it before execute.
         */
        public void setListSource(int source);
    }
}
