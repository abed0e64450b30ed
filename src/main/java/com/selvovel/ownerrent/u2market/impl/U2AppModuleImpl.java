/*
 * Implements the app side that the used-car market screens call into. It covers session and device
 * data from AppBootstrap; navigation to login, main, web view and other pages; local vehicle-list
 * DAOs; filter and subscription caches; sharing; and base URLs. State lives mostly in static
 * fields of AppBootstrap and of this class (the resolver, the cached market module and the
 * HostReceiver), so every instance sees the same values. Many methods are empty hooks or aliases.
 * The generic page openers go through startIfResolvable. Base URLs prefer hosts pushed into the
 * HostReceiver, then the app.server system property, then the built-in defaults.
 */
package com.selvovel.ownerrent.u2market.impl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selvovel.ModuleManager;
import com.selvovel.activity.WebViewActivity;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.IShareThirdModule;
import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.d.cache.CacheResolver;
import com.selvovel.d.cache.CacheValue;
import com.selvovel.modules.bean.LocalCacheBean;
import com.selvovel.modules.bean.U2ShareBean;
import com.selvovel.modules.bean.UserLoginResponseInfo;
import com.selvovel.modules.db.IReserveLocalDao;
import com.selvovel.modules.db.LocalVehicleListCache;
import com.selvovel.modules.u2market.ActivityLauncher;
import com.selvovel.modules.u2market.FilterCache;
import com.selvovel.modules.u2market.ISearchHistoryDao;
import com.selvovel.modules.u2market.IU2AppModule;
import com.selvovel.modules.u2market.IU2MarketModule;
import com.selvovel.modules.u2market.LocalCacheCallback;
import com.selvovel.modules.view.SwipeBackLayout;
import com.selvovel.ownerrent.login.LoginActivity;
import com.selvovel.ownerrent.main.MainActivity;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;
import com.selvovel.ownerrent.u2market.db.MCarSourceCompareDAOImpl;
import com.selvovel.ownerrent.u2market.db.MCollectDAOImpl;
import com.selvovel.ownerrent.u2market.db.MOrderDAOImpl;
import com.selvovel.ownerrent.u2market.db.MSeenDAOImpl;
import com.selvovel.ownerrent.u2market.db.SearchHistoryDAOImpl;
import com.selvovel.ownerrent.u2market.util.ApiSigner;
import com.selvovel.ownerrent.u2market.db.ReserveLocalDAOImpl;
import com.selvovel.ownerrent.u2market.util.LocalCacheStore;
import com.selvovel.ownerrent.u2market.util.SubscriptionStore;
import com.selvovel.u2market.filter2.ActivityNavigator;
import com.selvovel.u2market.filter2.NetworkUtils;
import com.selvovel.u2market.filter2.UserSession;

import java.util.HashMap;
import java.util.Map;

public class U2AppModuleImpl implements IU2AppModule {

    /**
     * Static, so getMarketModule uses the resolver from the most recently constructed instance.
     */
    private static CacheResolver host;
    /**
     * Cached after the first successful lookup and not looked up again.
     */
    private static IU2MarketModule marketModule;

    public U2AppModuleImpl(CacheResolver host) {
        this.host = host;
    }

    /**
     * Resolves the market module under the key "IUsedvehicleDetail" on first use. It returns null
     * while no resolver is set or when the resolved value is not an IU2MarketModule. Because the
     * field then stays null, the lookup is tried again on the next call.
     */
    public static final IU2MarketModule getMarketModule() {
        if (marketModule == null && host != null) {
            CacheValue resolved = host.resolve("IUsedvehicleDetail", IU2MarketModule.class, null);
            if (resolved instanceof IU2MarketModule) {
                marketModule = (IU2MarketModule) resolved;
            }
        }

        return marketModule;
    }

    @Override
    public String getSessionId() {
        // These getters read through AppBootstrap.appConfig, which must be set before they run or
        // they throw NullPointerException.
        return AppBootstrap.appConfig.getSessionId();
    }

    @Override
    public String getUserId() {
        return AppBootstrap.appConfig.getUserId();
    }

    @Override
    public String getCityName() {
        return AppBootstrap.appConfig.getCityName();
    }

    @Override
    public String getPhone() {
        return AppBootstrap.appConfig.getPhone();
    }

    @Override
    public String getDeviceId() {
        return AppBootstrap.appConfig.getDeviceId();
    }

    @Override
    public String getChannel() {
        return AppBootstrap.appConfig.getChannel();
    }

    @Override
    public String getCid() {
        return ApiSigner.getCid();
    }

    @Override
    public String getDeviceUuid() {
        return AppBootstrap.deviceUuid;
    }

    @Override
    public String getCityId() {
        // Returns an empty string when no IBaseRentModule is registered. Otherwise it takes
        // city_id from that module's city info.
        return ModuleManager.getInstance().getModule(IBaseRentModule.class) == null ? ""
                : ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().city_id;
    }

    @Override
    public UserLoginResponseInfo getLoginInfo() {
        return AppBootstrap.loginInfo;
    }

    @Override
    public void logout() {
        // Logs out with the application context, not a screen context.
        UserSession.logout(AppBootstrap.appContext, true);
    }

    /**
     * initModule, onCityChanged, clearData, setTestMode, showConfirmDialog and the start methods
     * down to startPayment are all empty. Aliases that forward to them, such as clearCache,
     * showDialog, openSearchPage, openOrderPage and openFavoritePage, therefore do nothing either.
     */
    @Override
    public void initModule() {

    }

    @Override
    public void onCityChanged(Activity context, String cityId, String isRebind, String isError) {

    }

    @Override
    public void clearData() {

    }

    @Override
    public void setTestMode(boolean isTest) {

    }

    @Override
    public void showConfirmDialog(Activity activity, String requestCode, String title, String message, String btnOkText) {

    }

    /**
     * Copies the page URL from the "webview_goto_url" extra to "url" and sets WebViewActivity as
     * the component, replacing any component the caller set. A null intent does nothing.
     */
    @Override
    public void openWebView(Activity activity, Intent intent) {
        if (intent != null) {
            intent.putExtra("url", intent.getStringExtra("webview_goto_url"));
            intent.setComponent(new ComponentName(activity, WebViewActivity.class));
            activity.startActivity(intent);
            // Passing zero for both resources turns off the open animation.
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void finishPage(Activity activity, Intent intent) {
        // Finishes only when an intent is given; a null intent leaves the page open.
        if (intent != null) {
            activity.finish();
        }
    }

    @Override
    public void startLogin(Activity activity, Intent intent) {

    }

    @Override
    public void startMain(Activity activity, Intent intent) {

    }

    @Override
    public void startSearch(Activity activity, Intent intent) {

    }

    @Override
    public void startCityPicker(Activity activity, Intent intent) {

    }

    @Override
    public void startBrandFilter(Activity activity, Intent intent) {

    }

    @Override
    public void startVehicleCompare(Activity activity, Intent intent) {

    }

    @Override
    public void startCollectList(Activity activity, Intent intent) {

    }

    @Override
    public void startSeenList(Activity activity, Intent intent) {

    }

    @Override
    public void startOrderList(Activity activity, Intent intent) {

    }

    @Override
    public void startReservation(Activity activity, Intent intent) {

    }

    @Override
    public void startPayment(Activity activity, Intent intent) {

    }

    @Override
    public void startActivityForCity(Activity activity, Intent intent, int requestCode) {
        // A null intent does nothing. Otherwise the base rent module, when registered, launches
        // with the same request code.
        if (intent != null) {

            IBaseRentModule rentModule = ModuleManager.getInstance().getModule(IBaseRentModule.class);
            if (rentModule != null) {
                rentModule.startActivityForCity(activity, intent, requestCode);
            }
        }
    }

    @Override
    public int getSubNum() {
        // The count is read through getDefaultValue, and setSubNum writes through saveSubNum.
        return AppBootstrap.getDefaultValue();
    }

    @Override
    public void setSubNum(int num) {
        AppBootstrap.saveSubNum(num);
    }

    @Override
    public FilteUIBean getFilterBean() {
        // The filter is a single static field in AppBootstrap, so setFilterBean replaces it for
        // every screen.
        return AppBootstrap.filterBean;
    }

    @Override
    public void setFilterBean(FilteUIBean filterBean) {
        AppBootstrap.filterBean = filterBean;
    }

    @Override
    public void startListPage(Activity activity, Intent intent) {
        if (intent != null) {
            // A null intent is ignored; otherwise ActivityNavigator.startActivityWithSlide starts
            // it.
            ActivityNavigator.startActivityWithSlide(activity, intent);
        }
    }

    @Override
    public void startDetailPage(Activity activity, Intent intent) {
        if (intent != null) {

            ActivityNavigator.startActivityWithSlide(activity, intent);
        }
    }

    /**
     * initContext, detachActivity, refreshActivity, onLoginStateChanged and attachActivity are
     * empty. As a result, initSdk, onActivityCreate, refreshPage and setLoginState have no effect.
     */
    @Override
    public void initContext(Context context) {

    }

    @Override
    public ISearchHistoryDao getSearchHistoryDao() {
        return SearchHistoryDAOImpl.getInstance();
    }

    @Override
    public void detachActivity(Activity activity) {

    }

    @Override
    public void refreshActivity(Activity activity) {

    }

    @Override
    public void onLoginStateChanged(boolean isLogin, int pageType) {

    }

    @Override
    public void attachActivity(Activity activity) {

    }

    @Override
    public LocalCacheCallback getLocalCacheCallback() {
        // A new LocalCacheStore is made on each call, and the returned callback saves every bean
        // it receives through that store.
        final LocalCacheStore store = new LocalCacheStore(AppBootstrap.appContext);
        return new LocalCacheCallback() {
            @Override
            public void onLoaded(LocalCacheBean cacheBean) {
                store.save(cacheBean);
            }
        };
    }

    //存订阅信息
    @Override
    public FilterCache getFilterCache() {
        // Subscriptions are keyed by the filter's md5 string. hasFilter asks a new
        // SubscriptionStore whether the key exists, and saveFilter stores the bean under it.
        final SubscriptionStore store = new SubscriptionStore();
        return new FilterCache() {
            @Override
            public boolean hasFilter(String md5Cache) {
                return store.existsBySubinfo(md5Cache);
            }

            @Override
            public void saveFilter(String md5Cache, FilteUIBean uiBean) {
                store.saveFilter(md5Cache, uiBean);
            }
        };
    }

    @Override
    public View getCustomView() {
        // Returns no custom view, so getFloatingView returns null too.
        return null;
    }

    @Override
    public void reportCarEvent(Context context, int car_id, String key) {

    }

    @Override
    public LocalVehicleListCache getCompareDao() {
        return MCarSourceCompareDAOImpl.getInstance();
    }

    @Override
    public LocalVehicleListCache getSeenDao() {
        return MSeenDAOImpl.getInstance();
    }

    @Override
    public LocalVehicleListCache getCollectDao() {
        return MCollectDAOImpl.getInstance();
    }

    @Override
    public LocalVehicleListCache getOrderDao() {
        return MOrderDAOImpl.getInstance();
    }

    @Override
    public ActivityLauncher getActivityLauncher() {
        // A new NoOpActivityCallback on each call, so launches made through it start nothing.
        return new NoOpActivityCallback();
    }

    @Override
    public void handleIntent(Context activity, Intent intent) {

    }

    @Override
    public void setupShare(SwipeBackLayout swipeBackLayout, Context context, U2ShareBean shareBean) {
        // The host app's share service shows its share menu for the car.
        IShareThirdModule shareModule = ModuleManager.getInstance().getModule(IShareThirdModule.class);
        // Nothing happens without the share module or a share bean. A null field in the bean goes
        // into the HashMap as a null value.
        if (shareModule != null && shareBean != null) {
            Map<String, String> params = new HashMap<>();
            params.put("title", shareBean.title);
            params.put("share_url", shareBean.targetUrl);
            params.put("content", shareBean.shareContent);
            params.put("pic_url", shareBean.urlImage);
            shareModule.share(context, params, null);
        }
    }

    @Override
    public void release(Context context) {

    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public IReserveLocalDao getReserveLocalDao() {
        return ReserveLocalDAOImpl.getInstance();
    }

    @Override
    public void openUrlForResult(Activity activity, String url, int requestCode) {

    }

    @Override
    public void openUserPage(Activity lastReachableActivity, String userId, String tagId) {

    }


    // ---- Members the market screens call beyond the ones above ----

    /**
     * Every market base address follows the system property "app.server" when it is set;
     * otherwise the code's own hosts are used.
     */
    private static String server(String host) {
        // Example: with app.server set to a test host, getCommonUrl returns that host. The other
        // base URLs return it whenever the HostReceiver has no host for them.
        return System.getProperty("app.server", host);
    }

    /**
     * Hosts handed over by the app's URL table (ownerrent core UrlConfig); the base addresses
     * below prefer them.
     */
    public static class HostReceiver {
        private String appsHost, apiHost, compareH5Host, mobileHost, wapHost;

        public void setAppsHost(String appsHost) {
            this.appsHost = appsHost;
        }

        public void setApiHost(String apiHost) {
            this.apiHost = apiHost;
        }

        public void setCompareH5Host(String compareH5Host) {
            this.compareH5Host = compareH5Host;
        }

        public void setMobileHost(String mobileHost) {
            this.mobileHost = mobileHost;
        }

        public void setWapHost(String wapHost) {
            this.wapHost = wapHost;
        }

        public String getAppsHost() {
            return appsHost;
        }

        public String getApiHost() {
            return apiHost;
        }

        public String getMobileHost() {
            return mobileHost;
        }

        public String getWapHost() {
            return wapHost;
        }
    }

    /**
     * One static receiver shared by all instances, so hosts set through getHostReceiver apply
     * everywhere.
     */
    private static final HostReceiver hostReceiver = new HostReceiver();

    public static HostReceiver getHostReceiver() {
        return hostReceiver;
    }

    /**
     * Example: with apiHost null and app.server unset, the result is the built-in default. With
     * apiHost set, the result is apiHost whatever app.server holds.
     */
    private static String hostOr(String host, String fallback) {
        return host != null ? host : server(fallback);
    }

    @Override
    public String getBaseUrl() {
        // getBaseUrl and getSearchBaseUrl share the api host. getExternalUrl uses the mobile host,
        // getConfigBaseUrl the wap host, and getMatchBaseUrl the apps host.
        return hostOr(hostReceiver.getApiHost(), "https://api.usedcar.example");
    }

    @Override
    public String getSearchBaseUrl() {
        return hostOr(hostReceiver.getApiHost(), "https://api.usedcar.example");
    }

    @Override
    public String getExternalUrl() {
        return hostOr(hostReceiver.getMobileHost(), "https://m.usedcar.example");
    }

    @Override
    public String getConfigBaseUrl() {
        return hostOr(hostReceiver.getWapHost(), "https://m.usedcar.example");
    }

    @Override
    public String getCommonUrl() {
        // Only this base URL has no HostReceiver host, so it is always the property value or the
        // default.
        return server("https://commonapi.usedcar.example/app");
    }

    @Override
    public String getMatchBaseUrl() {
        return hostOr(hostReceiver.getAppsHost(), "https://apis.usedcar.example");
    }

    /**
     * Per-instance flag set by setNeedRefresh, setRefresh, markNeedRefresh and setCallState. None
     * of them keep the page type, so one flag covers every page.
     */
    private boolean needRefresh;

    /**
     * Starts an intent that names its target; an intent without a component or action is ignored.
     */
    private static void startIfResolvable(Activity activity, Intent intent) {
        // An intent that carries only extras, with no component or action, is dropped without
        // starting anything.
        if (activity != null && intent != null && (intent.getComponent() != null || intent.getAction() != null)) {
            activity.startActivity(intent);
        }
    }

    @Override
    public View getFloatingView() {
        return getCustomView();
    }

    @Override
    public void sendBroadcastIntent(Context context, Intent intent) {
        if (context != null && intent != null) {
            // LocalBroadcastManager keeps the intent inside this process. A null context or intent
            // sends nothing.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    @Override
    public FilteUIBean getFilter() {
        return getFilterBean();
    }

    @Override
    public void saveFilter(FilteUIBean filterBean) {
        setFilterBean(filterBean);
    }

    @Override
    public void bindShare(SwipeBackLayout swipeBack, Context context, U2ShareBean params) {
        setupShare(swipeBack, context, params);
    }

    @Override
    public void share(SwipeBackLayout swipeBackLayout, Context context, U2ShareBean shareBean) {
        setupShare(swipeBackLayout, context, shareBean);
    }

    @Override
    public String getAppVersion() {
        return AppBootstrap.appSign;
    }

    @Override
    public String getNetworkType() {
        return NetworkUtils.getNetworkType(AppBootstrap.appContext);
    }

    @Override
    public String getToken() {
        // Returns an empty string, not null, when no login info is held.
        return AppBootstrap.loginInfo == null ? "" : AppBootstrap.loginInfo.getX();
    }

    @Override
    public void setDebugMode(boolean debug) {
        AppBootstrap.debugMode = debug;
    }

    @Override
    public void setLoginState(boolean login, int cityId) {
        onLoginStateChanged(login, cityId);
    }

    @Override
    public void initSdk(Context context) {
        initContext(context);
    }

    @Override
    public void initLogin(Context context) {
    }

    @Override
    public void handleMessage(Context context, int code, String message) {
        // Shows the message as a short toast. The code is ignored, and a null context or empty
        // message shows nothing.
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void clearCache() {
        clearData();
    }

    @Override
    public void release() {
        release(AppBootstrap.appContext);
    }

    @Override
    public void handleActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        onActivityResult(context, requestCode, resultCode, data);
    }

    @Override
    public void showDialog(Activity activity, String title, String message, String positiveButtonText) {
        showConfirmDialog(activity, "", title, message, positiveButtonText);
    }

    /**
     * useCache is not passed on; the URL goes into the extra that openWebView copies to "url".
     */
    @Override
    public void openWebView(Activity activity, String url, int useCache) {
        Intent intent = new Intent();
        intent.putExtra("webview_goto_url", url);
        openWebView(activity, intent);
    }

    @Override
    public void openWebViewWithTitle(Activity activity, String title, String url) {
        Intent intent = new Intent();
        intent.putExtra("webview_goto_url", url);
        // The title travels to WebViewActivity in the "title" extra.
        intent.putExtra("title", title);
        openWebView(activity, intent);
    }

    @Override
    public void startWebView(Activity activity, Intent intent) {
        openWebView(activity, intent);
    }

    @Override
    public void startWebViewActivity(Activity activity, Intent intent) {
        openWebView(activity, intent);
    }

    @Override
    public void openPostWebView(Activity activity, Intent intent) {
        openWebView(activity, intent);
    }

    @Override
    public void openLogin(Activity activity) {
        // Uses request code 0, so the caller's onActivityResult sees 0 for this login.
        startLoginForResult(activity, new Intent(), 0);
    }

    @Override
    public void openLoginPage(Activity activity, Intent intent) {
        startLoginForResult(activity, intent, 0);
    }

    @Override
    public void startLoginForResult(Activity activity, Intent intent, int requestCode) {
        if (activity == null) {
            return;
        }
        if (intent == null) {
            intent = new Intent();
        }
        // Any component already on the intent is replaced by LoginActivity. A null activity does
        // nothing, and a null intent becomes an empty one.
        intent.setComponent(new ComponentName(activity, LoginActivity.class));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void launchIntent(Activity activity, Intent intent) {
        startIfResolvable(activity, intent);
    }

    /** Nothing is kept: no screen reads the request back. */
    @Override
    public void launchLogin(boolean needLogin, int requestCode) {
    }

    @Override
    public void startPage(Activity activity, Intent intent) {
        startIfResolvable(activity, intent);
    }

    @Override
    public void startPageForResult(Activity activity, Intent intent, int requestCode) {
        // Unlike startPage, this starts any non-null intent, even one with no component or action.
        if (activity != null && intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void closePage(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void startPageWithAnimation(Activity activity, Intent intent) {
        if (intent != null) {
            ActivityNavigator.startActivityWithSlide(activity, intent);
        }
    }

    @Override
    public void startPageAndClose(Activity activity, Intent intent) {
        // The activity is finished whether or not the intent was started.
        startIfResolvable(activity, intent);
        closePage(activity);
    }

    @Override
    public void backToMainPage(Activity activity, Intent intent) {
        if (activity == null) {
            return;
        }
        if (intent == null) {
            intent = new Intent();
        }
        intent.setComponent(new ComponentName(activity, MainActivity.class));
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and finishes the
        // activities above it. The intent is delivered to that instance instead of creating a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void openVehicleDetail(Activity activity, Intent intent) {
        // Vehicle detail opens in the web view, while openCarPage goes to the market module.
        openWebView(activity, intent);
    }

    @Override
    public void openCarPage(Activity activity, Intent intent) {
        IU2MarketModule market = getMarketModule();
        // When the market module cannot be resolved, nothing opens.
        if (market != null) {
            market.openVehicleDetail(activity, intent);
        }
    }

    @Override
    public void openFavoritePage(Activity activity, Intent intent) {
        startCollectList(activity, intent);
    }

    @Override
    public void openCollectPage(Activity activity, Intent intent) {
        startCollectList(activity, intent);
    }

    @Override
    public void openOrderPage(Activity activity, Intent intent) {
        startOrderList(activity, intent);
    }

    @Override
    public void openSearchPage(Activity activity, Intent intent) {
        startSearch(activity, intent);
    }

    @Override
    public void openProfilePage(Activity activity, Intent intent) {
        // These openers add no target of their own, so the caller's intent must already name a
        // component or action.
        startIfResolvable(activity, intent);
    }

    @Override
    public void openSettingsPage(Activity activity, Intent intent) {
        startIfResolvable(activity, intent);
    }

    @Override
    public void openSubmitPage(Activity activity, Intent intent) {
        startIfResolvable(activity, intent);
    }

    @Override
    public void openAccountPage(Activity activity, Intent intent) {
        startIfResolvable(activity, intent);
    }

    @Override
    public void openHelpPage(Activity activity, Intent intent) {
        startIfResolvable(activity, intent);
    }

    @Override
    public void openMessagePage(Activity activity, Intent intent) {
        startIfResolvable(activity, intent);
    }

    @Override
    public void refreshPage(Activity activity) {
        refreshActivity(activity);
    }

    @Override
    public void switchTab(int tabIndex) {
    }

    @Override
    public void startCameraRecognition(Activity activity, Intent intent) {
        startIfResolvable(activity, intent);
    }

    @Override
    public void openCarList(Activity activity, Intent intent) {
        startListPage(activity, intent);
    }

    @Override
    public void openNewCarSeries(Activity activity, Intent intent) {
        startIfResolvable(activity, intent);
    }

    @Override
    public void openBrandPage(Activity activity, String brandName, String brandId) {
    }

    @Override
    public void openSeriesPage(Activity activity, String brandName, String seriesName, String brandId, String seriesId) {
    }

    @Override
    public void openModelPage(Activity activity, String brandId, String seriesId, String modeId) {
    }

    @Override
    public void openAskPrice(Activity activity, Intent intent) {
        startIfResolvable(activity, intent);
    }

    @Override
    public void openShop(Activity activity, Intent intent) {
        startIfResolvable(activity, intent);
    }

    @Override
    public void openShopDetail(Activity activity, Intent intent) {
        startIfResolvable(activity, intent);
    }

    @Override
    public void openShopEvaluation(Activity activity, Intent intent) {
        startIfResolvable(activity, intent);
    }

    @Override
    public void openMap(Activity activity, Intent intent) {
        startIfResolvable(activity, intent);
    }

    @Override
    public void openWishlist(Activity activity, Intent intent) {
        startIfResolvable(activity, intent);
    }

    @Override
    public void openPushSettings(Activity activity, Intent intent) {
        startIfResolvable(activity, intent);
    }

    @Override
    public void openMaintenanceRecord(Activity activity, Intent intent) {
        startIfResolvable(activity, intent);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        initContext(activity);
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onLogout() {
        // Clears only AppBootstrap.loginInfo. AppGlobals.loginUser, which
        // OwnerrentModuleImpl.checkLogin also fills, is left as it is.
        AppBootstrap.loginInfo = null;
    }

    @Override
    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    @Override
    public void setRefresh(boolean needRefresh, int pageType) {
        this.needRefresh = needRefresh;
    }

    @Override
    public void markNeedRefresh(boolean needRefresh, int pageType) {
        setRefresh(needRefresh, pageType);
    }

    /**
     * After a call the calling page is refreshed when it shows again.
     */
    @Override
    public void setCallState(boolean calling, int pageType) {
        // calling true marks the refresh flag, and false clears it.
        setRefresh(calling, pageType);
    }

    /**
     * Tells the app's screens that the collected list changed.
     */
    @Override
    public void notifyCollectChanged(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        // An action the caller already set is kept; only a missing one gets the default
        // collect-changed action.
        if (intent.getAction() == null) {
            intent.setAction("com.selvovel.u2market.COLLECT_CHANGED");
        }
        sendBroadcastIntent(context, intent);
    }

    @Override
    public void onPhoneCalled(Context context, Intent intent) {
    }

    @Override
    public void onCarClick(Activity activity, String carId, int position) {
        if (!TextUtils.isEmpty(carId)) {
            // Empty or null ids are not recorded. Other ids go to the seen DAO, the same one the
            // browse getters below return.
            getSeenDao().add(carId);
        }
    }

    @Override
    public void onShopCarClick(Context context, int position, String carId) {
    }

    @Override
    public void onOpenCarDetail(Context context) {
    }

    @Override
    public void onNewCarItemClick() {
    }

    @Override
    public void onSeriesPageOpened(Context context) {
    }

    @Override
    public void onPageDestroyed(Context context) {
    }

    /**
     * Question search pages are not part of this app; an intent naming its page is started.
     */
    @Override
    public void openQuestionSearch(Activity activity, Intent intent) {
        startIfResolvable(activity, intent);
    }

    @Override
    public LocalCacheCallback getLocalCache() {
        // The cache getters below are aliases. Compare ones return getCompareDao, favorite and
        // collection ones getCollectDao, browse ones getSeenDao, and vehicle-list and call-record
        // ones getOrderDao.
        return getLocalCacheCallback();
    }

    @Override
    public LocalVehicleListCache getCompareCache() {
        return getCompareDao();
    }

    @Override
    public LocalVehicleListCache getCompareDb() {
        return getCompareDao();
    }

    @Override
    public LocalVehicleListCache getFavoriteCache() {
        return getCollectDao();
    }

    @Override
    public LocalVehicleListCache getFavoriteDb() {
        return getCollectDao();
    }

    @Override
    public LocalVehicleListCache getCollectionCache() {
        return getCollectDao();
    }

    @Override
    public LocalVehicleListCache getFavoriteCarIds() {
        return getCollectDao();
    }

    @Override
    public LocalVehicleListCache getBrowseCache() {
        return getSeenDao();
    }

    @Override
    public LocalVehicleListCache getBrowseHistoryDb() {
        return getSeenDao();
    }

    @Override
    public LocalVehicleListCache getBrowseHistoryCache() {
        return getSeenDao();
    }

    @Override
    public LocalVehicleListCache getVehicleListCache() {
        return getOrderDao();
    }

    @Override
    public LocalVehicleListCache getCallRecordDb() {
        return getOrderDao();
    }

    @Override
    public LocalVehicleListCache getCalledCarIds() {
        return getOrderDao();
    }

    @Override
    public IReserveLocalDao getReserveDao() {
        return getReserveLocalDao();
    }

    @Override
    public String getUserName() {
        // The user name is the login info's mobile number. It is null, not empty, when no login
        // info is held, unlike getToken.
        return AppBootstrap.loginInfo == null ? null : AppBootstrap.loginInfo.getMobile();
    }

    @Override
    public UserLoginResponseInfo getLoginUser() {
        return AppBootstrap.loginInfo;
    }

    /**
     * Instant messaging is not part of this build, so a chat message is dropped.
     */
    @Override
    public ChatModule getChatModule() {
        return new ChatModule() {
            @Override
            public void sendTextMessage(Activity activity, java.util.Map<String, String> params) {
            }
        };
    }
}
