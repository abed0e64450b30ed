package com.selvovel.modules.u2market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.d.cache.CacheValue;
import com.selvovel.modules.bean.U2ShareBean;
import com.selvovel.modules.bean.UserLoginResponseInfo;
import com.selvovel.modules.db.IReserveLocalDao;
import com.selvovel.modules.db.LocalVehicleListCache;
import com.selvovel.modules.view.SwipeBackLayout;

/**
 * Host-app services for the market module, resolved under the key "IU2AppModule". The getter
 * returns null when nothing is registered, so callers check before use.
 */
public interface IU2AppModule extends CacheValue {

    String getUserId();

    String getPhone();

    String getCityName();

    String getSessionId();

    int getCityId();

    UserLoginResponseInfo getLoginInfo();

    View getFloatingView();

    void logout();

    void sendBroadcastIntent(Context context, Intent intent);

    void saveFilter(FilteUIBean filterBean);

    FilteUIBean getFilter();

    void bindShare(SwipeBackLayout swipeBack, Context context, U2ShareBean params);

    String getChannel();

    String getDeviceId();

    String getAppVersion();

    String getNetworkType();

    String getToken();

    void setDebugMode(boolean debug);

    /**
     * The city id travels with the login flag, so both are set in one call.
     */
    void setLoginState(boolean login, int cityId);

    void initSdk(Context context);

    void initLogin(Context context);

    void release();

    void handleMessage(Context context, int code, String message);

    void clearCache();

    void handleActivityResult(Context context, int requestCode, int resultCode, Intent data);

    void showDialog(Activity activity, String title, String message, String positiveButtonText);

    void showConfirmDialog(Activity activity, String title, String message, String positiveButtonText, String negativeButtonText);

    void openWebView(Activity activity, String url, int useCache);

    void openWebViewWithTitle(Activity activity, String title, String url);

    void openLogin(Activity activity);

    void startPage(Activity activity, Intent intent);

    void startPageForResult(Activity activity, Intent intent, int requestCode);

    void closePage(Activity activity);

    void openCarPage(Activity activity, Intent intent);

    void openFavoritePage(Activity activity, Intent intent);

    void openProfilePage(Activity activity, Intent intent);

    void openSettingsPage(Activity activity, Intent intent);

    void refreshPage(Activity activity);

    void switchTab(int tabIndex);

    void openSearchPage(Activity activity, Intent intent);

    void startPageWithAnimation(Activity activity, Intent intent);

    void startPageAndClose(Activity activity, Intent intent);

    void openSubmitPage(Activity activity, Intent intent);

    void openCollectPage(Activity activity, Intent intent);

    void openAccountPage(Activity activity, Intent intent);

    void openLoginPage(Activity activity, Intent intent);

    void openOrderPage(Activity activity, Intent intent);

    void openHelpPage(Activity activity, Intent intent);

    void openMessagePage(Activity activity, Intent intent);

    /**
     * The storage accessors start here. The four getters below all share the LocalVehicleListCache
     * contract, for compare, favorite, browse and home-list ids.
     */
    ISearchHistoryDao getSearchHistoryDao();

    /**
     * FilterCache stores filters under string keys, while saveFilter and getFilter take no key.
     */
    FilterCache getFilterCache();

    LocalCacheCallback getLocalCache();

    /**
     * 获取对比车源列表
     */
    LocalVehicleListCache getCompareCache();

    /**
     * 获取收藏列表
     */
    LocalVehicleListCache getFavoriteCache();

    /**
     * 获取浏览历史列表
     */
    LocalVehicleListCache getBrowseCache();

    /**
     * 获取首页二手车列表缓存
     */
    LocalVehicleListCache getVehicleListCache();

    /**
     * 获取预约看车数据库操作Dao
     */
    IReserveLocalDao getReserveDao();

    /**
     * 获取页面启动类
     */
    ActivityLauncher getActivityLauncher();

}
