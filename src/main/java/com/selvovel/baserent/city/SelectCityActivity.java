/*
 * Lets the user pick a city: it loads a grouped city list from the server into the grid and shows
 * a current-position entry at the top. With no city passed in, it asks for location permission,
 * takes the best last-known fix, waits up to four seconds for a fresh one, then asks the city-info
 * service which city that is and selects it automatically. With a city passed in, city-info is
 * called without coordinates and its answer only updates the top entry. A chosen city is either
 * broadcast locally as "changecity" or returned as the activity result, and the screen closes.
 */
package com.selvovel.baserent.city;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.selvovel.AppConfig;
import com.selvovel.GsonHelper;
import com.selvovel.HttpError;
import com.selvovel.ModuleManager;
import com.selvovel.StatusViewController;
import com.selvovel.activitys.city.CityBaseActivity;
import com.selvovel.activitys.city.CityDataUpdater;
import com.selvovel.activitys.city.CityEntity;
import com.selvovel.baserent.ActivityRequestCodes;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.baserent.AppResources;
import com.selvovel.baserent.ConfigLoader;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.location.LocationUtils;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleFastCallback;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.utils.DeviceUtils2;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 可以选租购城市。
 * 使用：
 * 1.传入先前数据,传递CityRentEntity对象.
 * 2.返回:setResult((CityRentEntity)data);
 */
public class SelectCityActivity extends CityBaseActivity {

    /**
     * Placeholder name shown in the current-position entry while locating.
     */
    private String locatingText = "获取定位中";// 自动定位

    /**
     * City passed in under the "city" extra; null means the screen must locate the user.
     */
    private CityRentEntity rentCity;

    private StatusViewController cityHelper;
    private LocationUtils.CityLocationListener cityLocationListener;
    /**
     * When true, a chosen city is sent as a local "changecity" broadcast instead of an activity
     * result.
     */
    private boolean useBroadcastReceiver;
    /**
     * False hides the back button, ignores the back key and closes with a fade.
     */
    private boolean backEnabled = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rentCity = (CityRentEntity) getIntent().getParcelableExtra("city");
        useBroadcastReceiver = getIntent().getBooleanExtra("useBroadcastReceiver",false);
        backEnabled = getIntent().getBooleanExtra("back",true);

        if (rentCity == null) {
            checkLocationPermission();
        }else{
            fetchCityInfo(null);
        }
        titleView.setText("城市选择");

        invisibleView.setVisibility(View.INVISIBLE);
        if (!backEnabled) {
            backButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 每次点击城市都会来回掉
     */
    @Override
    public void onCityClick(CityEntity cityEntity) {
        //选中了有租车或二手车的城市
        final CityRentEntity cityCarEntity = (CityRentEntity) cityEntity;
        // Only cities flagged "1" for is_rent or is_u2_zz are accepted; clicks on any other city,
        // including the locating and failure placeholders, leave the screen open.
        if("1".equals(cityCarEntity.is_rent) || "1".equals(cityCarEntity.is_u2_zz)){
            if (useBroadcastReceiver) {
                Intent intent = new Intent("changecity");
                // Writes the chosen city into the object getCityInfo returns and sends that object
                // with the broadcast; is_rent goes into is_zz.
                CityInfoEntity currentCity =  ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo();
                currentCity.city_id = cityCarEntity.getCityid();
                currentCity.city_name = cityCarEntity.getCityname();
                currentCity.is_zz = cityCarEntity.is_rent;
                currentCity.is_u2_zz = cityCarEntity.is_u2_zz;
                intent.putExtra("city", currentCity);
                LocalBroadcastManager.getInstance(AppConfig.getContext()).sendBroadcast(intent);
                LogUtils2.logDebug("CHANGECITY", "selectcity-sendReceiver");
            } else {
                returnResult(cityCarEntity);
            }
            // Closes in both branches, after the result is set or the broadcast sent.
            finish();
            if (!backEnabled) {
                overridePendingTransition(AppResources.AnimRes.fade_in, AppResources.AnimRes.fade_out);
            }
        }
    }

    /**
     * Created once by showCurrentCity and reused for every later update.
     */
    private TextView currentCityView;
    // 这些载入城市的方法可以改写
    @Override
    public void onDataReady(final CityDataUpdater withUpdater) {
        if (cityHelper == null) {
            cityHelper = new StatusViewController(this);
            cityHelper.setRetryListener(this);
        }
        // An optional "url" extra replaces the default city list endpoint; "type" defaults to "3"
        // when absent or empty.
        String url = getIntent().getStringExtra("url");
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mode_id"))) {
            params.put("mode_id", getIntent().getStringExtra("mode_id"));
        }
        String type = getIntent().getStringExtra("type");
        type = TextUtils.isEmpty(type) ? "3" : type;
        params.put("type", type);
        // cityHelper is passed as the request's status view; its retry listener is this activity,
        // whose onClick reloads from the no-network view.
        HttpRequest.post(cityHelper, url == null ? ApiUrls.CITY_LIST_URL : url, params, new SimpleFastCallback<LinkedHashMap<String, ArrayList<CityRentEntity>>>() {
            @Override
            protected void onData(int total, LinkedHashMap<String, ArrayList<CityRentEntity>> cityEntities, String response) throws Exception {
                handleCities(total, cityEntities, response);
            }
            protected void handleCities(int total, LinkedHashMap<String, ArrayList<CityRentEntity>> cities, String extra) throws Exception{
                if (cities == null) {
                    ToastUtils.showToast("显示为空");
                } else {
                    ArrayList<CityEntity.CityGridEntity> data = new ArrayList<>();
                    Set<Map.Entry<String, ArrayList<CityRentEntity>>> entrySet = cities.entrySet();
                    // Each group key adds an index row followed by one grid of its cities, in the
                    // map's iteration order, which LinkedHashMap keeps as inserted.
                    for (Map.Entry<String, ArrayList<CityRentEntity>> entry : entrySet) {
                        data.add(CityEntity.CityGridEntity.createIndex(entry.getKey()));
                        data.add(CityEntity.CityGridEntity.createGrid(entry.getValue()));
                    }
                    // The locating placeholder appears only when no city was passed in and the
                    // entry does not exist yet, so a location result that arrived first is not
                    // overwritten; a passed-in city is always shown.
                    if (rentCity == null && currentCityView == null) { // 定位城市
                        CityRentEntity cityRentEntity = new CityRentEntity();
                        cityRentEntity.setCityname(locatingText);
                        showCurrentCity(cityRentEntity);
                    } else if (rentCity != null) {
                        showCurrentCity(rentCity);
                    }
                    withUpdater.updateData(data, null);

                }
            }
        });

    }

    /**
     * 显示当前位置的城市
     */
    private void showCurrentCity(final CityRentEntity cityCarEntity) {
        // Inflated and added under the "#" index only once; later calls just change its text and
        // click target.
        if (currentCityView == null) {
            currentCityView = (TextView) LayoutInflater.from(this).inflate(AppResources.LayoutRes.item_city_name, getRecyclerView(), false);
            addCityItem("#", "当前位置", currentCityView);
        }
        currentCityView.setText(cityCarEntity.getCityname());
        // The listener is replaced on each call, so a click selects whichever city was shown last.
        currentCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCityClick(cityCarEntity);
            }
        });
        currentCityView.setGravity(Gravity.LEFT);
        // Converts 40 dp to pixels: at density 2.0 this gives 80 px left and right and 40 px top
        // and bottom.
        int padding = (int) (AppConfig.density * 40);
        currentCityView.setPadding(padding, padding / 2, padding, padding / 2);
    }

    /**
     * 手动检测定位的时候
     */
    private void checkLocationPermission() {
        // 检查权限
        if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED
                && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reached only when the permission is missing on Android M or later; older versions,
            // or a granted permission, go straight to locating, where any failure lands in the
            // catch.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    ActivityRequestCodes.RequestCode.REQUEST_OTHER);

        } else {
            locateByLastKnown(this);
        }
    }

    private void returnResult(CityRentEntity city) {
        setResult(Activity.RESULT_OK, new Intent().putExtra("location", city));
    }

    /**
     * Overwrites the shared city info's coordinates with a last-known fix if one exists,
     * preferring GPS, then network, then passive, then requests a fresh fix and asks city-info
     * with the result.
     */
    private void locateByLastKnown(Context context) {
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            final CityInfoEntity cityInfo = ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo();
            Location locationGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location locationNet = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location locationPas = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            Location location = locationGps == null ? locationNet : locationGps;

            if (location == null) {
                if (locationPas != null) {
                    location = locationPas;
                }
            }

            LogUtils2.logInfo("SelectCityActivity", "上次应用保存的位置 " + cityInfo.latitude + "    " + cityInfo.longitude);
            if (location != null) {
                cityInfo.longitude = location.getLongitude();
                cityInfo.latitude = location.getLatitude();
                LogUtils2.logInfo("SelectCityActivity", "上次系统的位置 " + cityInfo.latitude + "    " + cityInfo.longitude);
            }

            // 定位超时后使用上次已知的位置
            final Location finalLocation = location;
            // Timeout fallback: after four seconds, if the listener has not yet seen a fix, it is
            // called with the last-known location, which may be null.
            titleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (cityLocationListener != null) {
                        cityLocationListener.onLocationChanged(finalLocation);
                    }
                }
            }, 4 * 1000);

            // A non-null fix clears the listener so the timeout does nothing; a null call still
            // fetches city info with the coordinates held in cityInfo but keeps the listener.
            cityLocationListener = new LocationUtils.CityLocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        super.onLocationChanged(location);
                        cityLocationListener = null;
                    }
                    fetchCityInfo(cityInfo);
                }
            };
            LocationUtils.requestLocation(this, cityLocationListener);

        } catch (Throwable e) {
            // Any throwable from locating, such as a SecurityException when permission is missing,
            // shows the failure entry.
            showLocateFailed();
            LogUtils2.logInfo("SelectCityActivity", "没有定位权限 " + e);
        }
    }

    /**
     * A non-null lastKnown means the call comes from locating: coordinates are sent, the answer is
     * auto-selected and errors show the failure entry; with null, none of these happen.
     */
    private void fetchCityInfo(final CityInfoEntity lastKnown) {
        Map<String, Object> params = new HashMap<>();
        if(lastKnown!=null){
            params.put("geo_lat", lastKnown.latitude);
            params.put("geo_lon", lastKnown.longitude);
        }
        // Also sends the push registration id and whether notifications are allowed, as "1" or
        // "0".
        params.put("reg_id", JPushInterface.getRegistrationID(this));
        params.put("notice_flag", DeviceUtils2.isNotificationAllowed(this) ? "1" : "0");
        HttpRequest.post(null, ApiUrls.CITY_INFO_URL, params, new SimpleHttpCallback<String>() {
            @Override
            protected void onData(int order, String object, String response) throws Exception {
                String jsonString = object;
                handleResponse(order, jsonString, response);
            }
            protected void handleResponse(int order, String response, String jsonString) throws Exception {
                CityInfoEntity cityInfoEntity = GsonHelper.getInstance().fromJson(response, CityInfoEntity.class);
                LogUtils2.logInfo("SelectCityActivity", "CityInfo:" + cityInfoEntity);
                // 是否有车
                CityRentEntity rentEntity = new CityRentEntity();
                rentEntity.setCityid(cityInfoEntity.city_id);
                // When neither is_zz nor is_u2_zz is "1", a configured hint is appended to the
                // name, and onCityClick later rejects this entry because neither copied flag is
                // "1".
                boolean hasCar = "1".equals(cityInfoEntity.is_zz) || "1".equals(cityInfoEntity.is_u2_zz);
                rentEntity.setCityname(cityInfoEntity.city_name + (hasCar ? "" : (String) ConfigLoader.getConfigValue("50", "city_hint", String.class)));
                rentEntity.is_rent = cityInfoEntity.is_zz;
                rentEntity.is_u2_zz = cityInfoEntity.is_u2_zz;
                showCurrentCity(rentEntity);
                // Auto-selection closes the screen only when the city has one of those flags.
                if (lastKnown != null) {
                    onCityClick(rentEntity);
                }
            }

            @Override
            public void onError(HttpError error, int order) {
                if (lastKnown != null) {
                    showLocateFailed();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Retry from the no-network view reloads the list and, with no city passed in, locates
        // again.
        if (v.getId() == AppResources.IdRes.llNoNet) {
            onDataReady(this);
            if (rentCity == null) {
                checkLocationPermission();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils2.logInfo("SelectCityActivity", Arrays.toString(grantResults) + " onRequestPermissionsResult  " + Arrays.toString(permissions));
        // Only the first grant result is checked; a denial or any other request code shows the
        // failure entry.
        if (requestCode == ActivityRequestCodes.RequestCode.REQUEST_OTHER && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locateByLastKnown(this);
        } else {
            showLocateFailed();
        }
    }

    /**
     * This placeholder has no flags, so clicking it does nothing.
     */
    private void showLocateFailed() {
        CityRentEntity cityRentEntity = new CityRentEntity();
        cityRentEntity.setCityname("定位获取失败");
        showCurrentCity(cityRentEntity);
    }

    @Override
    public void onBackPressed() {
        // With back disabled the key is ignored, so the user leaves by choosing a city.
        if (backEnabled) {
            super.onBackPressed();
            overridePendingTransition(AppResources.AnimRes.left_in, AppResources.AnimRes.right_out);
        }
    }
}
