package com.selvovel.commonmodules.router.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.commonmodules.city.CityContract;
import com.selvovel.commonmodules.city.bean.CityView;
import com.selvovel.commonmodules.util.AppContextHolder;
import com.selvovel.modules.bean.UrlBean;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.filter2.FilterHelper;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.state.UrlConfig;

import java.util.ArrayList;

/**
 * Bridge from the common modules (brand and city choice) to the used-car market that hosts them:
 * the shared filter, the chosen city and the request addresses. getInstance and getModule give
 * the same object.
 */
public class CommonModuleImpl {

    private static final String PREFS_CITY = "city_view";
    private static final String PREFS_NEWCAR_CITY = "newcar_city_view";
    private static final String PREFS_C2B_CITY = "c2b_city_view";

    private static CommonModuleImpl instance;

    /** The filter last handed to a brand page, which saveFilter stores. */
    private FilteUIBean handedFilter;
    /** The open-city list last loaded, kept for the location row. */
    private ArrayList<CityView> cityList = new ArrayList<>();

    public static synchronized CommonModuleImpl getInstance() {
        if (instance == null) {
            instance = new CommonModuleImpl();
        }
        return instance;
    }

    public static CommonModuleImpl getModule() {
        return getInstance();
    }

    private static Context appContext(Context context) {
        if (context != null) {
            return context.getApplicationContext();
        }
        if (AppContextHolder.context != null) {
            return AppContextHolder.context;
        }
        return AppGlobals.context;
    }

    // ---- filter ----

    /**
     * The market list's filter (AppGlobals.filterBean), created with its defaults when none exists.
     */
    public FilteUIBean getDefaultFilter() {
        if (AppGlobals.filterBean == null) {
            AppGlobals.filterBean = FilterHelper.createDefaultFilter(appContext(null));
        }
        handedFilter = AppGlobals.filterBean;
        return handedFilter;
    }

    /**
     * The filter kept by the app module (subscription and web entries); the market filter when the
     * app keeps none.
     */
    public FilteUIBean getLocalFilter() {
        FilteUIBean local = null;
        if (U2MarketModuleImpl.getU2AppModule() != null) {
            local = U2MarketModuleImpl.getU2AppModule().getFilter();
        }
        if (local == null) {
            return getDefaultFilter();
        }
        handedFilter = local;
        return handedFilter;
    }

    /**
     * The filter of the last list search, or null.
     */
    public FilteUIBean getSelectedFilter() {
        return AppGlobals.lastFilterBean;
    }

    /**
     * Stores the filter last handed out: the market filter goes to the advanced-filter cache, a
     * local filter back to the app module.
     */
    public void saveFilter(Context context) {
        if (handedFilter == null || handedFilter == AppGlobals.filterBean) {
            FilterHelper.cacheAdvancedFilter(context);
        } else if (U2MarketModuleImpl.getU2AppModule() != null) {
            U2MarketModuleImpl.getU2AppModule().saveFilter(handedFilter);
        }
    }

    /**
     * Opens the advanced filter ("其他条件").
     */
    public void openManage(Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.selvovel.u2market.advancefilter.AdvancedFilterActivity");
        intent.putExtra("origin", "brand_filter_manage");
        activity.startActivity(intent);
    }

    // ---- addresses ----

    public UrlBean getBrandListUrl() {
        return UrlConfig.getInstance().getBrandDetailUrl();
    }

    public UrlBean getHotBrandUrl() {
        return UrlConfig.getInstance().getHotBrandUrl();
    }

    public UrlBean getSerieListUrl() {
        return UrlConfig.getInstance().getSeriesDetailUrl();
    }

    /** The car search, asked with onlycount=1. */
    public UrlBean getCarCountUrl() {
        return UrlConfig.getInstance().getSearchUrl();
    }

    public UrlBean getCityListUrl() {
        return UrlConfig.getInstance().getCityListUrl();
    }

    public UrlBean getC2bCityListUrl() {
        return UrlConfig.getInstance().getC2bCityListUrl();
    }

    // ---- city ----

    public String getSearchCityId() {
        return AppGlobals.currentCity == null ? null : AppGlobals.currentCity.getSearch_cityid();
    }

    public String getCurrentCityId() {
        return AppGlobals.currentCity == null ? "" : AppGlobals.currentCity.getCityid();
    }

    /** The city of the subscription being edited: the city of the market filter. */
    public String getSubscribeCityId() {
        FilteUIBean filter = AppGlobals.filterBean;
        return (filter == null || filter.city == null) ? null : filter.city.getId();
    }

    public String getNewCarCityId() {
        Context context = appContext(null);
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(PREFS_NEWCAR_CITY, Context.MODE_PRIVATE).getString("cityid", null);
    }

    /**
     * Stores the chosen city where SettingsPrefs reads it and makes it the current city.
     */
    public void saveCity(Context context, CityView cityView) {
        writeCity(appContext(context).getSharedPreferences(PREFS_CITY, Context.MODE_PRIVATE), cityView);
        AppGlobals.setCurrentCity(cityView);
        if (AppGlobals.filterBean != null && AppGlobals.filterBean.city != null) {
            AppGlobals.filterBean.city.setId(cityView.getSearch_cityid() != null ? cityView.getSearch_cityid() : cityView.getCityid());
            AppGlobals.filterBean.city.setText(cityView.getCityname());
        }
    }

    public void saveNewCarCity(Context context, CityView cityView) {
        writeCity(appContext(context).getSharedPreferences(PREFS_NEWCAR_CITY, Context.MODE_PRIVATE), cityView);
    }

    private static void writeCity(SharedPreferences sp, CityView city) {
        sp.edit()
                .putString("cityid", city.getCityid())
                .putString("search_cityid", city.getSearch_cityid() != null ? city.getSearch_cityid() : city.getCityid())
                .putString("cityname", city.getCityname())
                .putString("ename", city.getEname() != null ? city.getEname() : "#")
                .putString("is_half", city.getIs_half() != null ? city.getIs_half() : "0")
                .putString("shed_num", city.getShed_num() != null ? city.getShed_num() : "0")
                .putString("is_sell_car", city.getIs_sell_car() != null ? city.getIs_sell_car() : "0")
                .putString("areaid", city.getAreaid() != null ? city.getAreaid() : "0")
                .putString("provinceid", city.getProvinceid() != null ? city.getProvinceid() : "0")
                .putString("show_city_zhigou", city.getZhigou() != null ? city.getZhigou() : "")
                .putString("is_host_area", city.getIs_host_area() != null ? city.getIs_host_area() : "")
                .apply();
    }

    /** The located city was confirmed on the d2c list. */
    public void onCitySelected(Activity activity, CityView cityView) {
        saveCity(activity, cityView);
    }

    /** The located city was confirmed on the c2b (sell car) list. */
    public void onC2bCitySelected(Activity activity, CityView cityView) {
        writeCity(appContext(activity).getSharedPreferences(PREFS_C2B_CITY, Context.MODE_PRIVATE), cityView);
    }

    public void onCityConfirmed(Activity activity) {
        onCityPicked(activity);
    }

    /**
     * A city was picked: the market filter follows the current city and the advanced filter cache
     * is refreshed.
     */
    public void onCityPicked(Context context) {
        if (AppGlobals.filterBean != null) {
            FilterHelper.cacheAdvancedFilter(context);
        }
    }

    /**
     * Keeps the open-city list for the location row, which has no located city yet.
     */
    public void handleCityList(ArrayList<CityView> cityList, CityContract.CityPresenterContract presenter) {
        this.cityList = cityList == null ? new ArrayList<CityView>() : cityList;
    }

    /** Opens the app's main page (city chosen from the splash screen). */
    public void startMainPage(Activity activity, Intent intent) {
        intent.setClassName(activity, "com.selvovel.ownerrent.main.MainActivity");
        activity.startActivity(intent);
    }

    @SuppressWarnings("deprecation")
    public void setViewBackground(View view, Drawable drawable) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
