/*
 * Contract for the module that holds the current city (id, name, alias and full CityInfoEntity)
 * and launches city selection, and that supplies the app version and client name for requests. It
 * is looked up through ModuleManager, as ActivityLauncher does for getCityInfo.
 */
package com.selvovel.baserent;

import android.app.Activity;
import android.content.Intent;

import com.selvovel.BaseActivity;
import com.selvovel.baserent.city.CityInfoEntity;
import com.selvovel.d.cache.CacheValue;

public interface IBaseRentModule extends CacheValue {

    void initModule();

    void setCityId(String cityId);

    /**
     * 开始城市选择界面
     */
    boolean startActivityForCity(Activity activity, Intent intent, int requestCode);

    boolean requestCity(BaseActivity activity, int requestCode);

    String getCityId();

    String getCityName();

    CityInfoEntity getCityInfo();

    String getCityAlias();

    /**
     * The app's version name, sent as appver with every request.
     */
    default String getAppVersion() {
        // Any exception, such as an unknown package or a null context, yields an empty string
        // instead of propagating.
        try {
            android.content.Context context = com.selvovel.AppConfig.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The client name sent as client_name with every request.
     */
    default String getClientName() {
        return "dbm";
    }
}
