/*
 * Keeps process-wide state in public static fields, most of which stay null or zero until
 * initialize runs with a context. initialize fills the shared helpers, screen size, cities and
 * user fields. After that, any code may read or overwrite them directly, and setCurrentCity offers
 * a guarded write. Two pairs of fields (urlConfig and ApiUrls, context and appContext) point at
 * one object under two names. Reassigning one name of a pair leaves the other still pointing at
 * the old object.
 */
package com.selvovel.u2market.state;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.WindowManager;

import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.commonmodules.city.bean.CityView;
import com.selvovel.commonmodules.city.bean.LocationInfo;
import com.selvovel.modules.bean.SearchForHotKeywordBean;
import com.selvovel.modules.bean.UserLoginResponseInfo;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.filter2.DeviceUtils2;
import com.selvovel.u2market.filter2.SettingsPrefs;

import java.util.HashMap;

/**
 * 全局静态资源和状态管理类
 */
public class AppGlobals {
    // 核心资源
    public static Context context;
    
    // 系统状态
    public static boolean initialized = false;
    
    public static int launchCount = 0;
    
    // 基础配置
    public static String sourceType = "2";
    public static String extraParam = "";
    
    /**
     * 系统初始化
     */
    public static void initialize(Context appContext) {
        // Keeps the application context rather than the passed one, so the stored reference is not
        // tied to one screen; a null argument throws a NullPointerException here.
        AppGlobals.context = appContext.getApplicationContext();
        
        // 核心系统初始化
        urlConfig = UrlConfig.getInstance();
        // The Gson must exist before the JsonHelper is built, because the helper receives this
        // instance.
        gson = new com.google.gson.Gson();
        JsonParser = new JsonHelper(gson);
        // ApiUrls and urlConfig hold the same singleton, so changes made through UrlConfig setters
        // show through both names.
        ApiUrls = urlConfig;
        AppGlobals.appContext = context;
        
        // 设备信息初始化
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        // The size is read once here, and nothing in this class refreshes it afterwards.
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        
        // 地理位置初始化
        currentCity = SettingsPrefs.getCityView(appContext);
        homeCity = SettingsPrefs.getDefaultCityView(appContext);
        
        // 用户状态初始化
        if (U2MarketModuleImpl.getU2AppModule() != null) {
            // Runs only when the module is present; otherwise the user fields keep whatever they
            // held, which is null on a first call.
            userId = U2MarketModuleImpl.getU2AppModule().getUserId();
            userName = U2MarketModuleImpl.getU2AppModule().getUserName();
            loginUser = U2MarketModuleImpl.getU2AppModule().getLoginUser();
        }
        
        // 设备工具初始化
        DeviceUtils2.initDebuggable(context);
    }
    public static UrlConfig urlConfig;
    
    public static com.google.gson.Gson gson;

    /**
     * The same Gson as gson, under the name some screens use.
     */
    public static JsonHelper JsonParser;

    /**
     * The same UrlConfig as urlConfig, under the name some screens use.
     */
    public static UrlConfig ApiUrls;

    /**
     * The application context, the same as context.
     */
    public static Context appContext;

    /**
     * The last search answer kept for the list; cleared when a new search starts.
     */
    public static String searchResultCache;
    
    public static int screenWidth;
    
    public static int screenHeight;
    
    public static CityView currentCity;
    
    public static CityView homeCity;
    
    public static LocationInfo location;

    public static FilteUIBean filterBean;
    
    public static FilteUIBean lastFilterBean;
    
    public static String userId;
    
    public static String userName;

    public static UserLoginResponseInfo loginUser;
    
    public static StringBuilder textBuffer = new StringBuilder("");
    
    public static StringBuilder textBufferAlt = new StringBuilder("");
    
    public static SearchForHotKeywordBean hotKeyword = null;
    
    public static SearchForHotKeywordBean hotKeywordTip = null;
    
    public static SearchForHotKeywordBean hotKeywordDealer = null;
    
    public static String homeFragmentTag = "HomeFragment";
    
    public static HashMap<String, String> paramsMap = new HashMap<>();
    
    public static Bitmap placeholderBitmap = null;

    /**
     * A null city is ignored, so currentCity keeps its previous value.
     */
    public static void setCurrentCity(CityView cityView) {
        if (cityView != null) {
            currentCity = cityView;
        }
    }
}
