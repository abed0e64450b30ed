package com.selvovel.ownerrent.u2market.impl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selvovel.ModuleManager;
import com.selvovel.activity.WebViewActivity;
import com.selvovel.baserent.IBaseRentModule;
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
import com.selvovel.ownerrent.u2market.core.AppBootstrap;
import com.selvovel.ownerrent.u2market.db.MCarSourceCompareDAOImpl;
import com.selvovel.ownerrent.u2market.db.MCollectDAOImpl;
import com.selvovel.ownerrent.u2market.db.MOrderDAOImpl;
import com.selvovel.ownerrent.u2market.db.MSeenDAOImpl;
import com.selvovel.ownerrent.u2market.util.ApiSigner;
import com.selvovel.ownerrent.u2market.util.LocalCacheStore;
import com.selvovel.ownerrent.u2market.util.SubscriptionStore;
import com.selvovel.u2market.filter2.ActivityNavigator;
import com.selvovel.u2market.filter2.UserSession;

/**
 * Exposes app state from AppBootstrap to the market module. Methods with empty bodies do nothing
 * here, and getters returning null give callers null.
 */
public class U2AppModuleImpl implements IU2AppModule {

    /**
     * Static, so the most recently constructed instance sets the resolver for every instance.
     */
    private static CacheResolver host;
    private static IU2MarketModule marketModule;

    public U2AppModuleImpl(CacheResolver host) {
        this.host = host;
    }

    /**
     * The market module is resolved lazily and cached once found. While host is unset or the
     * result is not an IU2MarketModule, the method returns null and retries on the next call.
     */
    public static final IU2MarketModule getMarketModule() {
        if (marketModule == null && host != null) {
            CacheValue obj = host.resolve("IUsedvehicleDetail", IU2MarketModule.class, null);
            if (obj instanceof IU2MarketModule) {
                marketModule = (IU2MarketModule) obj;
            }
        }

        return marketModule;
    }

    @Override
    public String getSessionId() {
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
        // Returns "" when no IBaseRentModule is registered. Otherwise the module is looked up a
        // second time to read the city id.
        return ModuleManager.getInstance().getModule(IBaseRentModule.class) == null ? ""
                : ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().city_id;
    }

    @Override
    public UserLoginResponseInfo getLoginInfo() {
        return AppBootstrap.loginInfo;
    }

    @Override
    public void logout() {
        UserSession.logout(AppBootstrap.appContext, true);
    }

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

    @Override
    public void openWebView(Activity activity, Intent intent) {
        if (intent != null) {
            // Copies "webview_goto_url" into "url" for WebViewActivity. The intent is then
            // redirected to that activity, whatever component it named.
            intent.putExtra("url", intent.getStringExtra("webview_goto_url"));
            intent.setComponent(new ComponentName(activity, WebViewActivity.class));
            activity.startActivity(intent);
            // Zero animation resources show the page with no transition. A null intent does
            // nothing.
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void finishPage(Activity activity, Intent intent) {
        if (intent != null) {
            // Finishes only when an intent is passed. A null intent leaves the page open.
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
        // A null intent does nothing. Otherwise the base rent module launches with the same
        // request code.
        if (intent != null) {

            IBaseRentModule rentModule = ModuleManager.getInstance().getModule(IBaseRentModule.class);
            rentModule.startActivityForCity(activity, intent, requestCode);
        }
    }

    @Override
    public int getSubNum() {
        return AppBootstrap.getDefaultValue();
    }

    @Override
    public void setSubNum(int num) {
        AppBootstrap.saveSubNum(num);
    }

    @Override
    public FilteUIBean getFilterBean() {
        return AppBootstrap.filterBean;
    }

    @Override
    public void setFilterBean(FilteUIBean filterBean) {
        AppBootstrap.filterBean = filterBean;
    }

    @Override
    public void startListPage(Activity activity, Intent intent) {
        // Both list and detail pages open with the slide transition. A null intent is ignored.
        if (intent != null) {
            ActivityNavigator.startActivityWithSlide(activity, intent);
        }
    }

    @Override
    public void startDetailPage(Activity activity, Intent intent) {
        if (intent != null) {

            ActivityNavigator.startActivityWithSlide(activity, intent);
        }
    }

    @Override
    public void initContext(Context context) {

    }

    @Override
    public ISearchHistoryDao getSearchHistoryDao() {
        return null;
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
        // Each call creates a new store bound to the application context. Every loaded cache bean
        // is saved through it.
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
        // Each call creates a new store. Filters are looked up and saved by their md5 key.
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
        // A new launcher that ignores every launch request is returned on each call.
        return new NoOpActivityCallback();
    }

    @Override
    public void handleIntent(Context activity, Intent intent) {

    }

    @Override
    public void setupShare(SwipeBackLayout swipeBackLayout, Context context, U2ShareBean shareBean) {

    }

    @Override
    public void release(Context context) {

    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public IReserveLocalDao getReserveLocalDao() {
        return null;
    }

    @Override
    public void openUrlForResult(Activity activity, String url, int requestCode) {

    }

    @Override
    public void openUserPage(Activity lastReachableActivity, String userId, String tagId) {

    }

}
