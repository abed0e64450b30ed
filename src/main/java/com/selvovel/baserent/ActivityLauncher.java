/*
 * Builds Intents for the city picker, brand picker and web view screens and starts them from a
 * BaseActivity; the city and brand screens are started for a result. All city helpers open
 * SelectCityActivity with request code REQUEST_CITY: startSelectCity and startSelectCityDefault
 * delegate to startSelectCityWithMode, which seeds the picker from the city module's current
 * CityInfoEntity, while startSelectCityWithEntity takes the CityRentEntity from the caller.
 * startBrandSelect delegates to startBrandSelectFull with fixed defaults. Extra keys are plain
 * string literals, so a key renamed here no longer matches where it is read.
 */
package com.selvovel.baserent;

import android.content.Intent;
import android.text.TextUtils;

import com.selvovel.AppConfig;
import com.selvovel.BaseActivity;
import com.selvovel.ModuleManager;
import com.selvovel.activity.WebViewActivity;
import com.selvovel.baserent.brand.BrandSelectActivity;
import com.selvovel.baserent.city.CityInfoEntity;
import com.selvovel.baserent.city.CityRentEntity;
import com.selvovel.baserent.city.SelectCityActivity;
import com.selvovel.dbm.utils.LogUtils2;

/**
 * activity相关启动统一跳转入口。
 */
public class ActivityLauncher {
    /**
     * Passes the caller's entity straight through as the "city" extra together with back, and
     * always uses ApiUrls.cityUrl; unlike the mode variant it puts no mode_id or type extras.
     */
    public static void startSelectCityWithEntity(BaseActivity activity, CityRentEntity cityRentEntity,
                                           boolean useBroadcastReceiver, boolean back){
        LogUtils2.logInfo("StartCommonActivity","cityInfo:"+cityRentEntity);
        activity.startActivityForResult(new Intent(AppConfig.getContext(), SelectCityActivity.class)
                        .putExtra("useBroadcastReceiver",useBroadcastReceiver)
                        .putExtra("city",cityRentEntity)
                        .putExtra("back",back)
                        .putExtra("url", ApiUrls.cityUrl),
                ActivityRequestCodes.RequestCode.REQUEST_CITY);
    }
    
    /**
     * Same as startSelectCityDefault but with the caller's type; the mode id is the empty string.
     */
    public static void startSelectCity(BaseActivity activity, boolean useBroadcastReceiver, String type){
        startSelectCityWithMode(activity,useBroadcastReceiver,ApiUrls.cityUrl,"",type);
    }

    /**
     * Uses type "3" and an empty mode id with the default city URL.
     */
    public static void startSelectCityDefault(BaseActivity activity, boolean useBroadcastReceiver){
        startSelectCityWithMode(activity,useBroadcastReceiver,ApiUrls.cityUrl,"","3");
    }

    public static void startSelectCityWithMode(BaseActivity activity, boolean useBroadcastReceiver,
                                               String url, String modeId, String type) {
        // The picker is seeded from the module's current city on every call; a null CityInfoEntity
        // here ends in a NullPointerException before any Intent is built.
        CityInfoEntity cityInfoEntity = ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo();
        CityRentEntity entity=new CityRentEntity();
        entity.setCityname(cityInfoEntity.city_name);
        entity.setCityid(cityInfoEntity.city_id);
        // The module's is_zz value is carried over under the name is_rent, while is_u2_zz keeps
        // its name.
        entity.is_rent=cityInfoEntity.is_zz;
        entity.is_u2_zz=cityInfoEntity.is_u2_zz;
        activity.startActivityForResult(new Intent(AppConfig.getContext(), SelectCityActivity.class)
                        .putExtra("useBroadcastReceiver",useBroadcastReceiver)
                        .putExtra("city",entity)
                        .putExtra("mode_id", modeId)
                        .putExtra("type", type)
                        .putExtra("url", url)
                , ActivityRequestCodes.RequestCode.REQUEST_CITY);
    }

    /**
     * Delegates with series_open false and car type 1.
     */
    public static void startBrandSelect(BaseActivity activity, int requestcode, String brandId, boolean allbrands, boolean hasSeries){
        startBrandSelectFull(activity, requestcode, brandId, allbrands, hasSeries, false, 1);
    }


    /**
     * requestcode goes straight to startActivityForResult, so the caller's onActivityResult has to
     * match on that same value; brandId is put as given, null included.
     */
    public static void startBrandSelectFull(BaseActivity activity, int requestcode, String brandId, boolean allbrands, boolean hasSeries,
                                            boolean showAll, int carType){
        Intent intent = new Intent(AppConfig.getContext(), BrandSelectActivity.class);
        intent.putExtra("brandid",brandId);
        intent.putExtra("all_brands",allbrands);
        intent.putExtra("has_series", hasSeries);
        intent.putExtra("series_open", showAll);
        intent.putExtra("cartype", carType);
        activity.startActivityForResult(intent, requestcode);
    }


    public static void startWebView(BaseActivity activity,String url) {
        // TextUtils.isEmpty covers both null and "", so for either no WebViewActivity starts and
        // nothing is reported back; the screen is started without a request code.
        if(!TextUtils.isEmpty(url)) {
            activity.startActivity(new Intent(AppConfig.getContext(), WebViewActivity.class)
                    .putExtra("url",url));
        }
    }
}
