/*
 * Exposes a React Native native module that lets the JavaScript side of a screen read data from
 * the hosting activity and drive navigation. JS calls getDataFromNative to receive the launch
 * intent's type and search parameters, and getExtraParams and getApiUrl to build its network
 * requests. onBack and onItemClick act on whatever activity is current at call time. The module
 * keeps no state of its own, so every call reads the activity, intent and singletons afresh.
 */
package com.selvovel.dbm.react.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.api.ApiConfig;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.prefs.SharedPrefsHelper;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.utils.PermissionUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class EvaluatingIntentModule extends ReactContextBaseJavaModule {
    public EvaluatingIntentModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "EvaluatingIntentModule";
    }

    /**
     * 将启动页面的 type 与 search_params 传给 JS，缺少参数时关闭页面
     */
    @ReactMethod
    public void getDataFromNative(Promise promise) {
        Activity activit = getCurrentActivity();
        if (activit != null) {
            WritableMap params = Arguments.createMap();
            Intent extras = activit.getIntent();
            // A missing "type" extra falls back to 1, so JS always receives a number.
            int type = extras.getIntExtra("type", 1);
            params.putInt("type", type);

            // The cast throws ClassCastException if the extra holds a different Serializable type;
            // a missing extra yields null and takes the branch below.
            SearchRecommendEntity searchParams = (SearchRecommendEntity) extras.getSerializableExtra("search_params");
            if (null == searchParams) {
                // The toast is posted to the UI thread because React methods can be invoked off
                // the main thread.
                activit.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("服务器异常");
                    }
                });
                // Finishing the screen and rejecting the promise happen together, so JS gets an
                // error instead of waiting on a screen that is closing.
                activit.finish();
                promise.reject("E_NO_SEARCH_PARAMS", "search_params is missing");
                return;
            } else {
                // The entity is sent as a JSON string because a WritableMap cannot carry arbitrary
                // Java objects, and JS parses it back.
                String json = new Gson().toJson(searchParams);
                params.putString("search_params", json);
                promise.resolve(params);
            }
        }
    }

    /**
     * 公共请求参数
     */
    @ReactMethod
    public void getExtraParams(Promise promise) {
        Map<String, String> mExtraMap = new HashMap<>();
        AppConfig.CityInfo info = CityManager.getInstance().getCityInfo();
        // With no city info, the cityid and provinceid keys are simply absent from the result, not
        // sent as empty values.
        if (null != info) {
            mExtraMap.put("cityid", info.cityid);
            mExtraMap.put("provinceid", info.provinceid);
        }
        mExtraMap.put("token", CityManager.getInstance().getToken());
        mExtraMap.put("osver", Build.VERSION.RELEASE);
        mExtraMap.put("os", "android");
        // The timestamp is in whole seconds: 12345678 ms becomes "12345".
        mExtraMap.put("ts", System.currentTimeMillis() / 1000 + "");
        mExtraMap.put("product_factory", PermissionUtils.getProductFactory());
        mExtraMap.put("client_name", "dbm");
        mExtraMap.put("appver", "3.9.0");
        mExtraMap.put("channel_id", Dimens.channelId);
        mExtraMap.put("nb", Dimens.nb);
        mExtraMap.put("abversion", SharedPrefsHelper.getAbVersion());
        WritableMap params = Arguments.createMap();
        // The HashMap is copied key by key into a WritableMap, the type a promise can hand to JS;
        // iteration order is unspecified.
        for (Map.Entry<String, String> stringStringEntry : mExtraMap.entrySet()) {
            if (null != stringStringEntry)
                params.putString(stringStringEntry.getKey(), stringStringEntry.getValue());
        }
        promise.resolve(params);
    }

    @ReactMethod
    public void getApiUrl(Promise promise) {
        WritableMap params = Arguments.createMap();
        params.putString("apiurl", ApiConfig.apiUrl);
        promise.resolve(params);
    }

    @ReactMethod
    public void onBack() {
        Activity activit = getCurrentActivity();
        if (activit != null) {
            // The back event is reported before finishing, and it is tagged with this module's
            // simple class name.
            StatisticsTracker.getInstance().report("statistic/page_back", "page", getClass().getSimpleName(), "opetation", "1");

            activit.finish();
            // overridePendingTransition takes effect only when called right after finish,
            // replacing the default exit animation.
            activit.overridePendingTransition(R.anim.a5, R.anim.a_);
        }
    }

    @ReactMethod
    public void onItemClick(String jsonstr, String ddtext) {
        Activity activit = getCurrentActivity();
        if (activit != null) {
            // Gson returns null for a null or empty string, which the null check below catches;
            // malformed JSON throws instead.
            VehicleUserShowEntity vehicleUserShowEntity = new Gson().fromJson(jsonstr, VehicleUserShowEntity.class);
            if (vehicleUserShowEntity != null) {
                Bundle intentBundle = new Bundle();
                // "ddref" is always "series", while "ddtext" is added only when JS passes
                // non-empty text.
                intentBundle.putString("ddref", "series");
                if (!TextUtils.isEmpty(ddtext)) {
                    intentBundle.putString("ddtext", ddtext);
                }
                if ("5".equals(vehicleUserShowEntity.getType())) {
                    ShowNavigator.navigate(activit, vehicleUserShowEntity, null, intentBundle, "car");
                } else {
                    ShowNavigator.navigate(activit, vehicleUserShowEntity, null, intentBundle, "car");
                }
            }
        }
    }
}
