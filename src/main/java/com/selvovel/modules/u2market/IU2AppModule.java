/*
 * Services the host app gives the market screens; U2MarketModuleImpl.getU2AppModule finds it under
 * the key IU2AppModule, which is why it extends CacheValue. It supplies user, city, session and
 * device values, server base addresses, and navigation to host screens by Activity and Intent. It
 * also covers dialogs, sharing onto a SwipeBackLayout, lifecycle and login notices, and local
 * stores: the LocalVehicleListCache lists, search history, filters, reservations and chat. When no
 * IMarketHost is registered, the host built in U2MarketModuleImpl sends its web view and camera
 * calls through this interface.
 */
package com.selvovel.modules.u2market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.Map;

import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.d.cache.CacheValue;
import com.selvovel.modules.bean.U2ShareBean;
import com.selvovel.modules.bean.UserLoginResponseInfo;
import com.selvovel.modules.db.IReserveLocalDao;
import com.selvovel.modules.db.LocalVehicleListCache;
import com.selvovel.modules.view.SwipeBackLayout;

public interface IU2AppModule extends CacheValue {

    String getUserId();

    String getPhone();

    String getCityName();

    String getSessionId();

    String getCityId();

    UserLoginResponseInfo getLoginInfo();

    View getFloatingView();

    void logout();

    void sendBroadcastIntent(Context context, Intent intent);

    /**
     * saveFilter and getFilter take no key, unlike FilterCache.saveFilter; getFilterBean and
     * setFilterBean below use the same FilteUIBean type.
     */
    void saveFilter(FilteUIBean filterBean);

    FilteUIBean getFilter();

    /**
     * Takes the calling screen's SwipeBackLayout plus a U2ShareBean; setupShare and share below
     * take the same three arguments.
     */
    void bindShare(SwipeBackLayout swipeBack, Context context, U2ShareBean params);

    String getChannel();

    String getDeviceId();

    String getAppVersion();

    String getNetworkType();

    String getToken();

    void setDebugMode(boolean debug);

    /**
     * The city id arrives here as an int, while getCityId returns it as a String.
     */
    void setLoginState(boolean login, int cityId);

    void initSdk(Context context);

    void initLogin(Context context);

    /**
     * Overloaded by release(Context) below; the argument list chooses which one is called.
     */
    void release();

    void handleMessage(Context context, int code, String message);

    void clearCache();

    /**
     * Same parameter list as onActivityResult below.
     */
    void handleActivityResult(Context context, int requestCode, int resultCode, Intent data);

    void showDialog(Activity activity, String title, String message, String positiveButtonText);

    /**
     * Takes showDialog's arguments plus a second, negative button text.
     */
    void showConfirmDialog(Activity activity, String title, String message, String positiveButtonText, String negativeButtonText);

    /**
     * Overloaded by openWebView(Activity, Intent) below; this form takes the address as a string
     * together with an int useCache.
     */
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

    ISearchHistoryDao getSearchHistoryDao();

    FilterCache getFilterCache();

    /**
     * getLocalCache and getLocalCacheCallback both return a LocalCacheCallback, whose onLoaded
     * receives a LocalCacheBean.
     */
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


    /*
     * Members below are the ones the implementation provides and the market screens call.
     */

    String getCid();

    String getDeviceUuid();

    String getUserName();

    /**
     * Returns the same UserLoginResponseInfo type as getLoginInfo.
     */
    UserLoginResponseInfo getLoginUser();

    /**
     * Base addresses of the market servers. Each one follows the system property "app.server"
     * when it is set, so every request can be pointed at one server.
     */
    String getBaseUrl();

    /**
     * U2MarketModuleImpl's report methods set UrlConfig addresses under five of these names (base,
     * search base, config base, external and common); getMatchBaseUrl has no counterpart among
     * them.
     */
    String getSearchBaseUrl();

    String getExternalUrl();

    String getConfigBaseUrl();

    String getCommonUrl();

    String getMatchBaseUrl();

    void initModule();

    /**
     * isRebind and isError are passed as Strings, not booleans.
     */
    void onCityChanged(Activity context, String cityId, String isRebind, String isError);

    void clearData();

    void setTestMode(boolean isTest);

    /**
     * The host built in U2MarketModuleImpl when no IMarketHost is registered calls this Intent
     * overload.
     */
    void openWebView(Activity activity, Intent intent);

    void startWebView(Activity activity, Intent intent);

    void startWebViewActivity(Activity activity, Intent intent);

    void openPostWebView(Activity activity, Intent intent);

    void finishPage(Activity activity, Intent intent);

    void startLogin(Activity activity, Intent intent);

    /**
     * Opens the login screen; its result comes back to activity under requestCode.
     */
    void startLoginForResult(Activity activity, Intent intent, int requestCode);

    void launchIntent(Activity activity, Intent intent);

    /**
     * Unlike startLoginForResult, takes no Activity or Intent, only a flag and a request code.
     */
    void launchLogin(boolean needLogin, int requestCode);

    void startMain(Activity activity, Intent intent);

    void backToMainPage(Activity activity, Intent intent);

    void startSearch(Activity activity, Intent intent);

    void startCityPicker(Activity activity, Intent intent);

    void startBrandFilter(Activity activity, Intent intent);

    void startVehicleCompare(Activity activity, Intent intent);

    void startCollectList(Activity activity, Intent intent);

    void startSeenList(Activity activity, Intent intent);

    void startOrderList(Activity activity, Intent intent);

    void startReservation(Activity activity, Intent intent);

    void startPayment(Activity activity, Intent intent);

    void startActivityForCity(Activity activity, Intent intent, int requestCode);

    /**
     * Called by the openCameraRecognition of the host U2MarketModuleImpl builds.
     */
    void startCameraRecognition(Activity activity, Intent intent);

    /**
     * Same signature as IU2MarketModule.openVehicleDetail, which U2MarketModuleImpl handles itself
     * by pointing the intent at VehicleDetailsActivity.
     */
    void openVehicleDetail(Activity activity, Intent intent);

    void openCarList(Activity activity, Intent intent);

    void openNewCarSeries(Activity activity, Intent intent);

    /**
     * Names and ids are plain strings, and their order differs between these three: openSeriesPage
     * puts both names before both ids, and openModelPage takes ids only.
     */
    void openBrandPage(Activity activity, String brandName, String brandId);

    void openSeriesPage(Activity activity, String brandName, String seriesName, String brandId, String seriesId);

    void openModelPage(Activity activity, String brandId, String seriesId, String modeId);

    void openAskPrice(Activity activity, Intent intent);

    void openShop(Activity activity, Intent intent);

    void openShopDetail(Activity activity, Intent intent);

    void openShopEvaluation(Activity activity, Intent intent);

    void openMap(Activity activity, Intent intent);

    void openWishlist(Activity activity, Intent intent);

    void openPushSettings(Activity activity, Intent intent);

    void openMaintenanceRecord(Activity activity, Intent intent);

    int getSubNum();

    void setSubNum(int num);

    /**
     * Uses the same FilteUIBean type as getFilter and saveFilter above.
     */
    FilteUIBean getFilterBean();

    void setFilterBean(FilteUIBean filterBean);

    void startListPage(Activity activity, Intent intent);

    void startDetailPage(Activity activity, Intent intent);

    void initContext(Context context);

    void attachActivity(Activity activity);

    void detachActivity(Activity activity);

    void refreshActivity(Activity activity);

    /**
     * Each of setNeedRefresh, setRefresh and markNeedRefresh takes a refresh flag; the latter two
     * also take an int page type, as do onLoginStateChanged and setCallState.
     */
    void onActivityCreate(Activity activity);

    void onActivityResume();

    void onLoginStateChanged(boolean isLogin, int pageType);

    void onLogout();

    void setNeedRefresh(boolean needRefresh);

    void setRefresh(boolean needRefresh, int pageType);

    void markNeedRefresh(boolean needRefresh, int pageType);

    /**
     * A call was placed (or ended) from the given page.
     */
    void setCallState(boolean calling, int pageType);

    void notifyCollectChanged(Context context, Intent intent);

    void onPhoneCalled(Context context, Intent intent);

    /**
     * onCarClick and onShopCarClick take carId and position in opposite orders, and onShopCarClick
     * needs only a Context.
     */
    void onCarClick(Activity activity, String carId, int position);

    void onShopCarClick(Context context, int position, String carId);

    void onOpenCarDetail(Context context);

    void onNewCarItemClick();

    void onSeriesPageOpened(Context context);

    void onPageDestroyed(Context context);

    void openQuestionSearch(Activity activity, Intent intent);

    LocalCacheCallback getLocalCacheCallback();

    View getCustomView();

    /**
     * car_id is an int here, while onCarClick takes carId as a String.
     */
    void reportCarEvent(Context context, int car_id, String key);

    /**
     * Twelve more LocalVehicleListCache getters run from here to getCalledCarIds, besides the four
     * declared above; all offer that type's id operations.
     */
    LocalVehicleListCache getCompareDao();

    LocalVehicleListCache getSeenDao();

    LocalVehicleListCache getCollectDao();

    LocalVehicleListCache getOrderDao();

    LocalVehicleListCache getCompareDb();

    LocalVehicleListCache getFavoriteDb();

    LocalVehicleListCache getBrowseHistoryDb();

    LocalVehicleListCache getCallRecordDb();

    LocalVehicleListCache getBrowseHistoryCache();

    LocalVehicleListCache getCollectionCache();

    LocalVehicleListCache getFavoriteCarIds();

    LocalVehicleListCache getCalledCarIds();

    void handleIntent(Context activity, Intent intent);

    void setupShare(SwipeBackLayout swipeBackLayout, Context context, U2ShareBean shareBean);

    void share(SwipeBackLayout swipeBackLayout, Context context, U2ShareBean shareBean);

    void release(Context context);

    void onActivityResult(Context context, int requestCode, int resultCode, Intent data);

    /**
     * Returns the same IReserveLocalDao type as getReserveDao.
     */
    IReserveLocalDao getReserveLocalDao();

    void openUrlForResult(Activity activity, String url, int requestCode);

    void openUserPage(Activity lastReachableActivity, String userId, String tagId);

    /**
     * Chat with the dealer of a car.
     */
    ChatModule getChatModule();

    /**
     * A nested type returned by getChatModule; sendTextMessage takes its values as one string map
     * instead of typed arguments.
     */
    interface ChatModule {
        /**
         * params: textmessage, userid, username, usertype, carid, purchase, origin, origin_button.
         */
        void sendTextMessage(Activity activity, Map<String, String> params);
    }
}
