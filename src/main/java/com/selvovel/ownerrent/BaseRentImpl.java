/*
 * Supplies the module's login gate and stored city data. The constructor initialises AppConfig and
 * the config loader. requestCity and startActivityForCity launch LoginActivity whenever
 * UserManager reports no login, and they return that login state. getCityInfo lazily loads a
 * CityInfoEntity from SpUtils and caches it. setCityId opens LogoutDialogActivity with the given
 * url, and getCityId, getCityAlias and getCityName return fixed strings.
 */
package com.selvovel.ownerrent;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.selvovel.AppConfig;
import com.selvovel.BaseActivity;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.baserent.ConfigLoader;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.UserManager;
import com.selvovel.baserent.city.CityInfoEntity;
import com.selvovel.dbm.R;
import com.selvovel.dbm.utils.AppManager;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.ownerrent.login.LoginActivity;
import com.selvovel.ownerrent.login.LogoutDialogActivity;

/**
 * IBaseRentModule的实现
 */
public class BaseRentImpl implements IBaseRentModule {
    private final AppContextApplication application;
    private CityInfoEntity cityInfo;

    public BaseRentImpl(AppContextApplication contextApplication) {
        // AppConfig is set up first because requestCity and startActivityForCity later use
        // AppConfig.getContext().
        AppConfig.init(contextApplication);
        this.application = contextApplication;
        ConfigLoader.initConfig(application,"15");
    }

    /**
     * 显示退出登录对话框
     */
    @Override
    public void setCityId(String url) {
        Intent intent = new Intent();
        // With a current activity, the dialog opens in that activity's task with no transition;
        // without one, it is started from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        Activity currentADC = AppManager.getInstance().currentActivity();
        if (currentADC != null){
            intent.putExtra("url",url);
            intent.setClass(currentADC,LogoutDialogActivity.class);
            currentADC.startActivity(intent);
            currentADC.overridePendingTransition(0,0);
        } else {
            intent.setClass(application,LogoutDialogActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }

    @Override
    public void initModule() {
        UserManager.getInstance().updateUser(null);
        // Passing null as the target takes the application-context branch, so a user who is not
        // logged in gets the login screen as a new task; requestCode 3 is not used there.
        requestCity(null, 3);
    }

    @Override
    public String getCityId() {
        // A constant; no state is read.
        return "4.0";
    }

    @Override
    public String getCityAlias() {
        return "1.1";
    }

    @Override
    public String getCityName() {
        return "xczz_1";
    }


    @Override
    public CityInfoEntity getCityInfo() {
        // The stored object is read once and cached in the field, and later calls return the same
        // instance.
        if (cityInfo == null) {
            CityInfoEntity cityInfo = SpUtils.getObject("spkey_cityinfo", CityInfoEntity.class);
            if (cityInfo == null) {
                this.cityInfo = new CityInfoEntity();
            } else {
                // When the stored record has no city_name, the same key is read again in the
                // City1Entity shape and its cityid, cityname and provinceid are copied over; for
                // example, a record holding cityid 12 yields city_id 12.
                if (TextUtils.isEmpty( cityInfo.city_name)) {
                    City1Entity city = SpUtils.getObject("spkey_cityinfo", City1Entity.class);
                    if (city != null) {
                        // 转为城市entity
                        cityInfo.city_name = city.cityname;
                        cityInfo.city_id = city.cityid;
                        cityInfo.province_id = city.provinceid;
                    }
                }
                this.cityInfo = cityInfo;
            }

        }
        // The local variable is out of scope here, so this returns the field.
        return cityInfo;
    }

    @Override
    public boolean requestCity(BaseActivity target, int requestCode) {
        boolean isLogIn= UserManager.getInstance().isLoggedIn();
        if(!isLogIn) {
            if(target != null) {
                // The result comes back to target under requestCode.
                target.startActivityForResult(new Intent(AppConfig.getContext(), LoginActivity.class), requestCode);
                target.overridePendingTransition(R.anim.bottom_in, R.anim.dissmis_now);
            }
            else AppConfig.getContext().startActivity(new Intent(AppConfig.getContext(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return isLogIn;
    }


    @Override
    public boolean startActivityForCity(Activity from, Intent intent, int requestCode) {
        boolean isLogIn= UserManager.getInstance().isLoggedIn();
        if(!isLogIn) {
            if(from != null) {
                if(intent != null) {
                    // A supplied intent is retargeted at LoginActivity and keeps its extras; the
                    // caller's original destination is not started in either case, and true is
                    // returned only when the user is already logged in.
                    intent.setClass(from, LoginActivity.class);
                }
                else {
                    intent = new Intent(AppConfig.getContext(), LoginActivity.class);
                }
                from.startActivityForResult(intent, requestCode);
                from.overridePendingTransition(R.anim.bottom_in, R.anim.dissmis_now);
            }
            else AppConfig.getContext().startActivity(new Intent(AppConfig.getContext(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return isLogIn;
    }



    /**
     * An alternative field layout for the stored city record, used only as a fallback in
     * getCityInfo.
     */
    public class City1Entity {
        public String cityid;
        public String cityname;
        public String provinceid;
    }
}
