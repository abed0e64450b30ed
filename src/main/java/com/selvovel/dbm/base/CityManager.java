package com.selvovel.dbm.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.text.TextUtils;

import com.selvovel.AppConfig;
import com.selvovel.ModuleManager;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.UserManager;
import com.selvovel.baserent.city.CityInfoEntity;
import com.selvovel.dbm.ui.view.ObservableWebView;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The content part's view of the host app: the current city (kept in step with the host's city
 * module), the logged-in user's token and id, the client name, version and debug flags. Screens
 * listen for city changes through CityChangeListener.
 */
public class CityManager {
    /** Version of the request protocol, sent as sdkver. */
    public static String sdkVersion = "1";

    private static volatile CityManager instance;
    private final List<CityChangeListener> listeners = new ArrayList<>();
    private com.selvovel.dbm.model.AppConfig.CityInfo currentCity;

    public interface CityChangeListener {
        void onCityChanged(com.selvovel.dbm.model.AppConfig.CityInfo oldCity, com.selvovel.dbm.model.AppConfig.CityInfo newCity);
    }

    public static CityManager getInstance() {
        if (instance == null) {
            synchronized (CityManager.class) {
                if (instance == null) {
                    instance = new CityManager();
                }
            }
        }
        return instance;
    }

    private static IBaseRentModule module() {
        try {
            return ModuleManager.getInstance().getModule(IBaseRentModule.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** The current city; taken from the host's city module, Beijing (201) when it has none. */
    public synchronized com.selvovel.dbm.model.AppConfig.CityInfo getCurrentCity() {
        IBaseRentModule m = module();
        CityInfoEntity host = m == null ? null : m.getCityInfo();
        if (currentCity == null) {
            currentCity = new com.selvovel.dbm.model.AppConfig.CityInfo();
        }
        if (host != null && !TextUtils.isEmpty(host.city_id) && !host.city_id.equals(currentCity.cityid)) {
            currentCity.cityid = host.city_id;
            if (!TextUtils.isEmpty(host.province_id)) {
                currentCity.provinceid = host.province_id;
            }
            if (!TextUtils.isEmpty(host.city_name)) {
                currentCity.cityname = host.city_name;
            }
            currentCity.latitude = host.latitude;
            currentCity.longitude = host.longitude;
        }
        return currentCity;
    }

    public com.selvovel.dbm.model.AppConfig.CityInfo getCityInfo() {
        return getCurrentCity();
    }

    public String getCityId() {
        return getCurrentCity().cityid;
    }

    /**
     * Makes the city current, puts it into the host's city module (its city info, edited in place
     * as the host's own city picker does), then tells every listener.
     */
    public void selectCity(com.selvovel.dbm.model.AppConfig.CityInfo city) {
        if (city == null) {
            return;
        }
        com.selvovel.dbm.model.AppConfig.CityInfo old;
        List<CityChangeListener> copy;
        synchronized (this) {
            old = currentCity == null ? null : currentCity.clone();
            currentCity = city.clone();
            copy = new ArrayList<>(listeners);
        }
        IBaseRentModule m = module();
        CityInfoEntity host = m == null ? null : m.getCityInfo();
        if (host != null && !TextUtils.isEmpty(city.cityid)) {
            host.city_id = city.cityid;
            host.city_name = city.cityname;
        }
        for (CityChangeListener l : copy) {
            l.onCityChanged(old, city);
        }
    }

    /**
     * Opens the city picker. The picked city comes back through CityBroadcast, which makes it
     * current here (selectCity), so every CityChangeListener hears of it.
     */
    public void chooseCity(Context context) {
        if (context == null) {
            return;
        }
        // By name: the picker is built separately from this class.
        android.content.Intent intent = new android.content.Intent().setClassName(context, "com.selvovel.dbm.ui.activity.SelectCityActivity");
        intent.putExtra("useBroadcastReceiver", true);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public synchronized void addCityChangeListener(CityChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeCityChangeListener(CityChangeListener listener) {
        listeners.remove(listener);
    }

    public void addListener(CityChangeListener listener) {
        addCityChangeListener(listener);
    }

    public void removeListener(CityChangeListener listener) {
        removeCityChangeListener(listener);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /** The host's logged-in user's token, else "". */
    public String getToken() {
        UserManager.UserEntity user = UserManager.getInstance().getUserEntity();
        return user == null || user.token == null ? "" : user.token;
    }

    /** The token is always the host's logged-in user's (getToken): nothing is kept here. */
    public void setToken(String token) {
    }

    /** The account logged in on another device: the login here is cleared. */
    public void handleOtherLogout() {
        clearLogin();
        com.selvovel.dbm.utils.ToastUtils.showToast("您的账号已在其他设备登录，请重新登录");
    }

    /** The login has expired or was ended by the server: the login here is cleared. */
    public void handleForceOut() {
        clearLogin();
        com.selvovel.dbm.utils.ToastUtils.showToast("登录已失效，请重新登录");
    }

    private void clearLogin() {
        UserManager.getInstance().updateUser(new UserManager.UserEntity());
    }

    public String getUserId() {
        UserManager.UserEntity user = UserManager.getInstance().getUserEntity();
        return user == null || user.user_id == null ? "" : user.user_id;
    }

    /** The logged-in user's nickname, "" when none. */
    public String getNickname() {
        UserManager.UserEntity user = UserManager.getInstance().getUserEntity();
        return user == null || user.nickname == null ? "" : user.nickname;
    }

    /** The logged-in user's avatar address, "" when none. */
    public String getAvatar() {
        UserManager.UserEntity user = UserManager.getInstance().getUserEntity();
        return user == null || user.avatar == null ? "" : user.avatar;
    }

    /** The logged-in user's vip mark from the loaded user info, "" when not loaded. */
    public String getVip() {
        com.selvovel.dbm.model.entity.response.user.UserInfoEntity info = com.selvovel.dbm.main.AppContextApplication.currentUserInfo;
        return info == null || info.getVip() == null || !TextUtils.equals(info.getUser_id(), getUserId()) ? "" : info.getVip();
    }

    /**
     * Shows the share sheet for this share info at the bottom of the screen (over anchor, else
     * the activity's window) and returns it; dismissListener (may be null) hears it close.
     */
    public android.widget.PopupWindow showShare(Context context, com.selvovel.dbm.model.entity.ShareInfo shareInfo,
                                                android.view.View anchor, android.widget.PopupWindow.OnDismissListener dismissListener) {
        com.selvovel.dbm.ui.view.popup.SharePopupWindow popup = com.selvovel.dbm.ui.view.popup.SharePopupWindow.create(context, shareInfo);
        popup.setOnDismissListener(dismissListener);
        android.view.View parent = anchor != null ? anchor : ((Activity) context).getWindow().getDecorView();
        popup.showAtLocation(parent, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL, 0, 0);
        return popup;
    }

    public String getClientName() {
        IBaseRentModule m = module();
        return m == null ? "dbm" : m.getClientName();
    }

    public String getAppVersionName() {
        IBaseRentModule m = module();
        return m == null ? "" : m.getAppVersion();
    }

    public String getAbVersion() {
        return "";
    }

    public boolean isDebugMode() {
        return AppConfig.debugMode;
    }

    public boolean isLogEnabled() {
        return AppConfig.debug;
    }

    /** Folder for the part's cached files (the app's cache folder). */
    public String getCachePath() {
        Context context = AppConfig.getContext();
        File dir = context == null ? new File(System.getProperty("java.io.tmpdir")) : context.getCacheDir();
        return dir.getAbsolutePath();
    }

    // ---- host hooks of the screens ----

    /** Screens of the host that the part opens by role. */
    public interface Router {
        /** Certifying a car as its owner. */
        Class<?> getCertifyActivity();

        /** The user's certified cars, to pick one ("car_auth_id" preselects). */
        Class<?> getCertifiedCarActivity();
    }

    /** The part's own screens for these roles, looked up by name (they are built separately). */
    private Router router = new Router() {
        @Override
        public Class<?> getCertifyActivity() {
            return screen("com.selvovel.dbm.ui.activity.CertifyCarOwnerActivity");
        }

        @Override
        public Class<?> getCertifiedCarActivity() {
            return screen("com.selvovel.dbm.ui.activity.CarAuthListActivity");
        }
    };

    private static Class<?> screen(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("screen not in the app: " + name, e);
        }
    }

    public Router getRouter() {
        return router;
    }

    /** What the host adds to the part's web page screen: link handling, file choosing, results. */
    public interface WebViewCallback {
        void init();

        void onPageStarted(String url);

        /** The request to load for a link; null loads nothing. */
        ObservableWebView.WebRequestBean shouldLoad(String url, byte[] postData);

        void onFileChooser(Object fileChooser, ValueCallback<Uri[]> filePathCallback, Object params);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onDestroy();
    }

    /** Makes the host's WebViewCallback for a web page screen. */
    public interface WebViewCallbackFactory {
        WebViewCallback create(Activity activity, WebView webView);
    }

    private WebViewCallbackFactory webViewCallbackFactory;

    /** The host's callback for the web page screen, or null when the host adds none. */
    public WebViewCallback createCallback(Activity activity, WebView webView) {
        return webViewCallbackFactory == null ? null : webViewCallbackFactory.create(activity, webView);
    }

    /** Hands a screen's activity result to the share SDK (results of a share or sign-in). */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        onActivityResult(activity, requestCode, resultCode, data);
    }
}
