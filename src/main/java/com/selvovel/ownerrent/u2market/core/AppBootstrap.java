/*
 * Holds the app's shared state in static fields and fills it in init, which must run before
 * ApiClient, ResponseCacheStore or anything else reading these fields. init creates the database,
 * Gson, the device uuid, an OkHttp client wrapped in HttpConfig and an image cache. It registers
 * module implementations with ModuleManager so other modules can look them up by interface, then
 * loads the saved login and the current city. A local "changecity" broadcast re-reads that city.
 * Other classes change several fields directly; for example, ApiClient reads and writes extraMap
 * and sends urlBuilder and referrerBuilder on every request.
 */
package com.selvovel.ownerrent.u2market.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.selvovel.ModuleManager;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.city.CityInfoEntity;
import com.selvovel.cache.CacheManager;
import com.selvovel.commonlibraries.router.ICommonLibHttpModule;
import com.selvovel.commonlibraries.router.ICommonLibUtilsModule;
import com.selvovel.commonlibraries.router.impl.CommonLibModuleImpl;
import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.commonmodules.city.bean.CityView;
import com.selvovel.commonmodules.util.AppContextHolder;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.ThreadUtils;
import com.selvovel.httpLib.HttpConfig;
import com.selvovel.modules.bean.SearchForHotKeywordBean;
import com.selvovel.modules.bean.UserLoginResponseInfo;
import com.selvovel.modules.common.IImageLoaderModule;
import com.selvovel.modules.common.IStatUmengModule;
import com.selvovel.modules.common.IStatXinModule;
import com.selvovel.modules.common.IU2HttpModule;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.modules.u2market.IOwnerrentModule;
import com.selvovel.modules.u2market.IU2AppModule;
import com.selvovel.modules.u2market.IU2MarketModule;
import com.selvovel.ownerrent.u2market.bean.JsonUmEventBean;
import com.selvovel.ownerrent.u2market.db.MCollectDAOImpl;
import com.selvovel.ownerrent.u2market.impl.CommonLibImpl;
import com.selvovel.ownerrent.u2market.impl.ImageLoaderImpl;
import com.selvovel.ownerrent.u2market.impl.OwnerrentModuleImpl;
import com.selvovel.ownerrent.u2market.impl.StatUmengImpl;
import com.selvovel.ownerrent.u2market.impl.StatXinImpl;
import com.selvovel.ownerrent.u2market.impl.U2AppModuleImpl;
import com.selvovel.ownerrent.u2market.impl.U2HttpModuleImpl;
import com.selvovel.ownerrent.u2market.http.UserAgentInterceptor;
import com.selvovel.ownerrent.u2market.util.AssetReader;
import com.selvovel.ownerrent.u2market.util.UuidManager;
import com.selvovel.u2market.filter2.DeviceUtils2;
import com.selvovel.u2market.filter2.FilterHelper;
import com.selvovel.u2market.filter2.UxinPrefs;
import com.selvovel.u2market.filter2.SettingsPrefs;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.state.FilterStrings;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class AppBootstrap {

    public static FilteUIBean filterBean;
    public static String appSign;//版本信息

    public static Context appContext; //应用上下文
    public static int screenWidth; // 屏幕宽度
    public static int screenHeight; // 屏幕高度
    public static Bitmap placeholderBitmap = null;
    public static SearchForHotKeywordBean hotKeywordFirst = null, hotKeywordSecond = null, hotKeywordThird = null; //热搜第一，第二，第三
    public static DbUtils db;//数据库对象
    public static CacheManager imageCacheManager;
    //网络请求
    public static HttpConfig httpManager;
    public static VideoHostCallback appConfig;
    public static Gson gson; //gson
    public static String pendingKey = "", lastValue = "";
    public static boolean flagQ = false;
    public static HashMap<String, JsonUmEventBean> umengEvents = new HashMap<>();//友盟事件数据
    public static HashMap<String, String> pEvents = new HashMap<>(); //行为上报事件数据
    public static HashMap<String, String> cacheMapT = new HashMap<>();
    /**
     * Keyed by request URL: ApiClient.parseResponse writes each response's extra value here, and
     * ApiClient.request sends it back as the extra parameter.
     */
    public static HashMap<String, String> extraMap = new HashMap<>();//扩展参数map
    //用户信息变量
    public static String deviceUuid; //设备唯一标识
    /**
     * Null when no login is saved; loadLoginInfo fills it from preferences, and ApiClient reads
     * the user id from it for the uid parameter.
     */
    public static UserLoginResponseInfo loginInfo;
    public static ArrayList<String> recentKeywords, recentSearches;
    /**
     * Times of the list and detail requests made while it holds entries; AppHttpUtils adds to it.
     */
    public static ArrayList<String> historyItems = new ArrayList<>();

    public static boolean flagX = false;
    public static ArrayList<String> pendingList = new ArrayList<>();

    public static int getDefaultValue() {
        return 0;
    }

    /**
     * Persists the count in UxinPrefs under the key subnum.
     */
    public static void saveSubNum(int subNum) {
        UxinPrefs.putInt2("subnum", subNum);
    }

    public static boolean debugMode = true;
    public static String platformId =  "2";
    // Referrer
    public static StringBuilder referrerBuilder = new StringBuilder("");
    // 当前Url
    public static StringBuilder urlBuilder = new StringBuilder("");
    /**
     * Empty until init assigns one of two fixed triples, chosen by the debug flag.
     */
    public static String moduleIdA="",moduleIdB="",moduleIdC="";
    public static ArrayList<String> recordList = new ArrayList<>();

    /**
     * Steps depend on earlier ones. appContext and gson are set before loadLoginInfo, the cache
     * store and module registration, which use them. updateCityView runs last because it needs a
     * registered IBaseRentModule.
     */
    public static void init(Context context, boolean isdebug) {
        if (isdebug) {
            moduleIdA = "241";
            moduleIdB = "2";
            moduleIdC = "304";
        } else {
            moduleIdA = "55";
            moduleIdB = "13";
            moduleIdC = "82";
        }
        FilterStrings.loadFilterStrings(context);
        // 初始化数据库
        db = DbUtils.create(context, "uxin_usedcar.db", 6, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
                // Whenever the upgrade listener is called for version 6, the whole database is
                // dropped rather than migrated. Stored rows, such as collected items, are lost,
                // and a failed drop is only logged.
                try {
                    dbUtils.dropDb();
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });
        // The application context is stored rather than the caller's, so these long-lived static
        // fields never hold on to an Activity.
        appContext = context.getApplicationContext();
        appSign = DeviceUtils2.getAppVersionName(context);
        Log.e("testuser","init====context = [" + context + "], isdebug = [" + isdebug + "]");
        appConfig = VideoHostCallback.create(context, isdebug);
        gson = new Gson();
        deviceUuid = new UuidManager(context).getUuid();
        recentKeywords = new ArrayList<>();
        recentSearches = new ArrayList<>();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Requests run on the shared ThreadUtils executor and reuse the OkHttpUtils connection
        // pool, so this client opens no separate pool.
        builder.dispatcher(new Dispatcher(ThreadUtils.executor));
        //使用我们全局的链接池
        builder.connectionPool(com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().connectionPool());
        // The WebView is created only to read the default user agent for UserAgentInterceptor and
        // is destroyed right after. Creating it needs a Looper thread, normally the main thread,
        // so init must run there.
        WebView webView = new WebView(appContext);
        builder.addInterceptor(new UserAgentInterceptor(webView.getSettings().getUserAgentString()));
        webView.destroy();
        OkHttpClient okHttpClient = builder.build();
        // ApiClient.request sends every call through this config, so it must exist before the
        // first request.
        httpManager = HttpConfig.builder(appContext)
                .packageName("com.solrino.usedcar").platform("2").client(okHttpClient).build();

        // Backs the image cache with the same URL-keyed response table that ApiClient queries.
        ResponseCacheStore cacheStore = new ResponseCacheStore(appContext, "com.solrino.usedcar");
        imageCacheManager = new CacheManager.CacheBuilder().context(appContext).mode(3)
                .cacheStore(cacheStore).build();
        // 注册模块
        ModuleManager.getInstance().registerModule("IUsedvehicleDetail", IU2MarketModule.class,
                new U2MarketModuleImpl(ModuleResolver.getInstance()));
        ModuleManager.getInstance().registerModule("IImageLoaderModule", IImageLoaderModule.class,
                new ImageLoaderImpl());
        ModuleManager.getInstance().registerModule("IStatUmengModule", IStatUmengModule.class,
                new StatUmengImpl());
        ModuleManager.getInstance().registerModule("IStatXinModule", IStatXinModule.class, new StatXinImpl());
        ModuleManager.getInstance().registerModule("IU2HttpModule", IU2HttpModule.class,
                new U2HttpModuleImpl());
        ModuleManager.getInstance().registerModule("IU2AppModule", IU2AppModule.class,
                new U2AppModuleImpl(ModuleResolver.getInstance()));
        ModuleManager.getInstance().registerModule("IOwnerrentModule", IOwnerrentModule.class,
                new OwnerrentModuleImpl(ModuleResolver.getInstance()));
        // The common modules (brand and city choice) find the host's utilities and requests
        // through their own router, under the name their interfaces give.
        CommonLibImpl commonLib = new CommonLibImpl();
        ModuleManager.getInstance().registerModule(ICommonLibUtilsModule.SIMPLE_NAME, ICommonLibUtilsModule.class, commonLib);
        ModuleManager.getInstance().registerModule(ICommonLibHttpModule.class, commonLib);
        new CommonLibModuleImpl(ModuleResolver.getInstance());
        AppContextHolder.context = appContext;
        AppGlobals.initialize(appContext);
        // Built after AppGlobals.initialize, with an empty string as the second argument.
        AppGlobals.filterBean = FilterHelper.createFilterBean(appContext,"");
        // 缓存高级筛选属性值
        FilterHelper.cacheAdvancedFilter(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Read once here, so these values are not refreshed later by this class.
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        // Uses gson, so it must follow the line that creates it.
        loadLoginInfo(context);
        initPlaceholder();
        // Reads the city from IBaseRentModule, which init does not register. The module and its
        // city info are dereferenced without null checks, so both must already exist.
        updateCityView();

        // The anonymous receiver is not kept in a field, so nothing here can unregister it; each
        // later "changecity" broadcast reruns updateCityView.
        LocalBroadcastManager.getInstance(appContext).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils2.logDebug("CHANGECITY", "u2-received");
                updateCityView();
            }
        }, new IntentFilter("changecity"));
        LogUtils2.logDebug("CHANGECITY", "u2-registerReceiver");
    }

    /**
     * Copies the base module's city id into both cityid and search_cityid, so searches use the
     * same city as the one displayed.
     */
    private static void updateCityView() {
        IBaseRentModule baseRentModule = ModuleManager.getInstance().getModule(IBaseRentModule.class);
        CityInfoEntity cityInfo = baseRentModule.getCityInfo();
        CityView cityView = new CityView();
        cityView.setCityid(cityInfo.city_id);
        cityView.setCityname(cityInfo.city_name);
        cityView.setSearch_cityid(cityInfo.city_id);
        AppGlobals.setCurrentCity(cityView);
    }

    private static void loadLoginInfo(Context context) {
        String userInfoMap = SettingsPrefs.getUserInfo(context);
        // The string "0" is treated as the marker for no saved user, and loginInfo then keeps its
        // previous value, null on first start.
        if (!"0".equals(userInfoMap)) {
            loginInfo = AppBootstrap.gson.fromJson(userInfoMap, UserLoginResponseInfo.class);
        }
    }

    private static void initPlaceholder() {
    }

    /**
     * Clears every collected item through the DAO singleton.
     */
    public static void clearCollect() {
        MCollectDAOImpl.getInstance().clear();
    }

    private static Runnable loadEventsTask = new Runnable() {
        @Override
        public void run() {
            loadEvents();
        }
    };

    /**
     * Replaces umengEvents and pEvents wholesale with maps parsed from asset JSON files; it runs
     * only when loadEventsTask is executed.
     */
    private static void loadEvents() {
        // 友盟事件
        String jsonLocal = AssetReader.readAsset(appContext, "umeng_event.json");
        umengEvents = AppBootstrap.gson.fromJson(jsonLocal,
                new TypeToken<HashMap<String, JsonUmEventBean>>() {
                }.getType());
        // 行为上报事件
        String zgEventJson = AssetReader.readAsset(appContext, "zg_event.json");
        zgEventJson = AssetReader.readAsset(appContext, "p_zg_event.json");
        pEvents = AppBootstrap.gson.fromJson(zgEventJson,
                new TypeToken<HashMap<String, String>>() {
                }.getType());
    }
}
