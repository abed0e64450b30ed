/*
 * Holds the ad SDK's process-wide static state: server URL, app identity, device ids, the app's
 * info listener and a tag/template id pair for each ad position. init sets the context, app id,
 * key and debug flag, and for the used-car id switches the source and the splash slot. It then
 * picks the server, reads the device ids and builds the HTTP config. Request beans read these
 * statics when they are constructed, so init must run before the first request or the beans carry
 * the empty defaults. The user and city getters ask the listener on each call and never return
 * null.
 */
package com.selvovel.ads.data;

import android.content.Context;

import com.selvovel.ads.XinAds;
import com.selvovel.ads.utils.DeviceUtils;
import com.selvovel.httpLib.HttpConfig;

/**
 * Process-wide settings of the ad SDK: the app's ids, the device ids that fill the tracking
 * macros, the ad server and the slot (tag/template) ids of every ad position.
 * {@link #init} is called once through {@link XinAds#init}.
 */
public class DataConfig {

    /**
     * init chooses between these two bases by the debug flag unless the app.server property is
     * set.
     */
    public static final String ONLINE_URL = "https://ads.example";
    public static final String TEST_URL = "http://test.ads.example";

    /**
     * App ids of the two hosts; the new-car app shows source "0" slots, the used-car app "2".
     */
    public static final String APP_ID_NEW_CAR = "dbm";
    /**
     * Only this id switches init to source "2" and the used-car splash slot; any other id,
     * including an unknown one, is treated as the new-car app.
     */
    public static final String APP_ID_USED_CAR = "u2";

    /**
     * Ad server; the system property "app.server" points it at another host (the stand-in).
     */
    public static String SERVER_URL = System.getProperty("app.server", ONLINE_URL);

    /**
     * Application context when one is available; init falls back to the passed context when
     * getApplicationContext returns null, and a null context leaves it null.
     */
    public static Context appContext;
    /**
     * Defaults to the new-car id, and init keeps the current value when it is passed null.
     */
    public static String appId = APP_ID_NEW_CAR;
    /**
     * init stores "" for a null key, so appKey is never null after init.
     */
    public static String appKey = "";
    /**
     * Set from init's debug argument; true selects TEST_URL when no app.server property is set.
     */
    public static boolean isDebug;
    /**
     * "0" new-car app, "2" used-car app.
     */
    public static String source = "0";

    /**
     * Filled by init from DeviceUtils; they stay "" when init had no context or a value cannot be
     * read.
     */
    public static String imei = "";
    public static String androidId = "";
    public static String macAddress = "";
    public static String ip = "";

    /**
     * Built at the end of init and null until then.
     */
    public static HttpConfig httpSDKConfig;

    /**
     * Supplies user and city ids on demand; when it is null the getters return "".
     */
    private static XinAds.GetAppInfoListener sInfoListener;

    // ---- slot ids: tag id (ad position) and template id (creative template) ----
    // splash
    public static String adsSplashTagId = "NewcarAppead21d";
    /**
     * New-car defaults; init overwrites both values for the used-car app id.
     */
    public static String adsSplashTempId = "29";
    // single banner
    public static String adsBannerNewCarTagId = "NewcarApp74996a";
    /**
     * init does not switch between the new-car and used-car banner pairs, so both stay as
     * declared.
     */
    public static String adsBannerNewCarTempId = "30";
    public static String adsBannerUsedCarTagId = "U2AppBanner01";
    public static String adsBannerUsedCarTempId = "35";
    // carousel on the used-car buy page (location 2)
    public static String adsCarouselUsedCarMaicheTagId1 = "U2App8e6a43";
    /**
     * Each numbered tag id goes with the template id of the same number.
     */
    public static String adsCarouselUsedCarMaicheTempId1 = "32";
    public static String adsCarouselUsedCarMaicheTagId2 = "U2App33bb95";
    public static String adsCarouselUsedCarMaicheTempId2 = "33";
    public static String adsCarouselUsedCarMaicheTagId3 = "U2Appc58d43";
    public static String adsCarouselUsedCarMaicheTempId3 = "34";
    // carousel on the used-car baodian page (location 3)
    public static String adsCarouselUsedCarBaodianTag1 = "U2AppBaodian1";
    public static String adsCarouselUsedCarBaodianTemp1 = "41";
    public static String adsCarouselUsedCarBaodianTag2 = "U2AppBaodian2";
    public static String adsCarouselUsedCarBaodianTemp2 = "42";
    public static String adsCarouselUsedCarBaodianTag3 = "U2AppBaodian3";
    public static String adsCarouselUsedCarBaodianTemp3 = "43";
    public static String adsCarouselUsedCarBaodianTag4 = "U2AppBaodian4";
    public static String adsCarouselUsedCarBaodianTemp4 = "44";
    // carousel on the new-car koubei page (location 4)
    public static String adsCarouselNewCarKoubeiTagId1 = "NewcarAppKoubei1";
    public static String adsCarouselNewCarKoubeiTempId1 = "51";
    public static String adsCarouselNewCarKoubeiTagId2 = "NewcarAppKoubei2";
    public static String adsCarouselNewCarKoubeiTempId2 = "52";
    public static String adsCarouselNewCarKoubeiTagId3 = "NewcarAppKoubei3";
    public static String adsCarouselNewCarKoubeiTempId3 = "53";
    public static String adsCarouselNewCarKoubeiTagId4 = "NewcarAppKoubei4";
    public static String adsCarouselNewCarKoubeiTempId4 = "54";
    public static String adsCarouselNewCarKoubeiTagId5 = "NewcarAppKoubei5";
    public static String adsCarouselNewCarKoubeiTempId5 = "55";
    public static String adsCarouselNewCarKoubeiTagId6 = "NewcarAppKoubei6";
    public static String adsCarouselNewCarKoubeiTempId6 = "56";
    public static String adsCarouselNewCarKoubeiTagId7 = "NewcarAppKoubei7";
    public static String adsCarouselNewCarKoubeiTempId7 = "57";
    public static String adsCarouselNewCarKoubeiTagId8 = "NewcarAppKoubei8";
    public static String adsCarouselNewCarKoubeiTempId8 = "58";
    // native ads in the new-car news feed, items 3, 7 and 12
    public static String adsFeedNewCarZixunTagId3 = "NewcarAppZixun03";
    /**
     * Unlike the carousels, these pairs are numbered by feed item (3, 7, 12) rather than 1, 2, 3.
     */
    public static String adsFeedNewCarZixunTempId3 = "61";
    public static String adsFeedNewCarZixunTagId7 = "NewcarAppZixun07";
    public static String adsFeedNewCarZixunTempId7 = "62";
    public static String adsFeedNewCarZixunTagId12 = "NewcarAppZixun12";
    public static String adsFeedNewCarZixunTempId12 = "63";

    public static void init(Context context, String mAppId, String mAppKey, boolean debug,
                            XinAds.GetAppInfoListener infoListener) {
        // A null context leaves appContext null, and the device-id reads below are then skipped.
        appContext = context == null ? null : context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        // A null id keeps the earlier value, so a second init with null does not reset it.
        if (mAppId != null) {
            appId = mAppId;
        }
        appKey = mAppKey == null ? "" : mAppKey;
        isDebug = debug;
        sInfoListener = infoListener;
        // For example appId "u2" gives source "2" and the used-car splash pair, while any other id
        // gives source "0".
        source = APP_ID_USED_CAR.equals(appId) ? "2" : "0";
        if (APP_ID_USED_CAR.equals(appId)) {
            adsSplashTagId = "U2App29935e";
            adsSplashTempId = "31";
        }
        // When the system property app.server is set, its value wins regardless of debug.
        SERVER_URL = System.getProperty("app.server", debug ? TEST_URL : ONLINE_URL);

        // The device ids need a context; ip does not, so it is read even when appContext is null.
        if (appContext != null) {
            imei = DeviceUtils.getImei(appContext);
            androidId = DeviceUtils.getAndroidId(appContext);
            macAddress = DeviceUtils.getMacAddress(appContext);
        }
        ip = DeviceUtils.getIpAddress();

        // Rebuilt on every init call, replacing any earlier config.
        httpSDKConfig = HttpConfig.builder(appContext)
                .setSuccessCode("1")
                .setSceneKey("xin_ads")
                .build();
    }

    public static String getUserId() {
        // The listener is asked on every call, so a user id set later reaches the next DeviceBean;
        // no listener or a null answer gives "".
        String uid = sInfoListener == null ? null : sInfoListener.getUserId();
        return uid == null ? "" : uid;
    }

    public static String getAppCityId() {
        // Same null handling as getUserId: no listener or a null answer gives "".
        String cityId = sInfoListener == null ? null : sInfoListener.getAppCityId();
        return cityId == null ? "" : cityId;
    }

    public static String getLocationCityId() {
        // Same null handling as getUserId: no listener or a null answer gives "".
        String cityId = sInfoListener == null ? null : sInfoListener.getLocationCityId();
        return cityId == null ? "" : cityId;
    }
}
