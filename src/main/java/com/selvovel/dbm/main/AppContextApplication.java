package com.selvovel.dbm.main;

import android.content.Context;

import com.selvovel.AppConfig;
import com.selvovel.BaseApp;
import com.selvovel.ModuleManager;
import com.selvovel.activity.IWebModule;
import com.selvovel.admaster.AdSdk;
import com.selvovel.admaster.data.ConfigData;
import com.selvovel.ads.XinAds;
import com.selvovel.agent.ApmUpload;
import com.selvovel.agent.ReportManager;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.IShareThirdModule;
import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.usedcar.utils.CityLocator;
import com.selvovel.dbm.utils.AppManager;
import com.selvovel.ownerrent.BaseRentImpl;
import com.selvovel.ownerrent.ShareThirdModule;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;
import com.selvovel.ownerrent.webview.WebModuleImpl;

/**
 * The application the manifest names. Process start: AppConfig (BaseApp.onCreate), the online
 * config, the app's modules, then the used-car market's bootstrap.
 */
public class AppContextApplication extends BaseApp {

    /** The signed-in user's profile, set at sign-in and on profile edits; null when signed out. */
    public static UserInfoEntity currentUserInfo;

    private static AppContextApplication instance;

    public static AppContextApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        // AppConfig.init(this)
        super.onCreate();
        instance = this;
        // the activity stack that currentActivity() and getActivityCount() read
        AppManager.getInstance().register(this);
        ModuleManager.getInstance().init(this);
        // BaseRentImpl's constructor runs AppConfig.init and ConfigLoader.initConfig(this, "15"), so
        // the online config is set up here, before any module is registered. IBaseRentModule goes
        // first: the later modules and AppBootstrap read its city. Its initModule() is not called:
        // it signs the user out.
        ModuleManager.getInstance().registerModule(IBaseRentModule.class, new BaseRentImpl(this));
        ModuleManager.getInstance().registerModule(IShareThirdModule.class, new ShareThirdModule());
        ModuleManager.getInstance().registerModule(IWebModule.class, new WebModuleImpl(this));
        // onCreate runs on the main thread, which AppBootstrap needs for its WebView.
        AppBootstrap.init(this, AppConfig.isDebug);
        // The ad SDKs and both APM generations are set up here: their widgets and hooks need it.
        ApmUpload.getInstance().init(this, AppConfig.isDebug, "u2");
        AdSdk.init(this, ConfigData.YOUER, !AppConfig.isDebug);
        XinAds.init(this, "u2", "", AppConfig.isDebug, new XinAds.GetAppInfoListener() {
            @Override
            public String getAppCityId() {
                return ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().city_id;
            }

            @Override
            public String getLocationCityId() {
                return getAppCityId();
            }

            @Override
            public String getUserId() {
                return UserManager.getInstance().isLoggedIn() ? UserManager.getInstance().getUserEntity().user_id : "";
            }
        });
        ReportManager.getInstance().init(this, "u2", "");
        // The content app's used-car market starts in the city chosen last (else the default).
        AppState.currentCity = CityLocator.getCurrentCity(this);
    }
}
