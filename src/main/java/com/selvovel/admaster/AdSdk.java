package com.selvovel.admaster;

import android.content.Context;

import com.selvovel.admaster.data.ConfigData;
import com.selvovel.ads.utils.DeviceUtils;

/**
 * Entry of the older ad SDK: the app context, the device ids that fill the tracking macros and the
 * HTTP client. {@link #init} is called once at app start.
 */
public class AdSdk {

    public static Context appContext;
    public static String imei = "";
    public static String androidId = "";
    public static String mac = "";
    public static String ip = "";
    public static final AdHttpClient httpClient = new AdHttpClient();

    /**
     * @param appId  ConfigData.XINCHE or ConfigData.YOUER; picks the app's slot ids
     * @param online live slot ids and server instead of the test ones
     */
    public static void init(Context context, String appId, boolean online) {
        appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        imei = DeviceUtils.getImei(appContext);
        androidId = DeviceUtils.getAndroidId(appContext);
        mac = DeviceUtils.getMacAddress(appContext);
        ip = DeviceUtils.getIpAddress();
        if (appId != null) {
            ConfigData.AppId = appId;
        }
        ConfigData.SERVER_URL = System.getProperty("app.server", online ? ConfigData.ONLINE_URL : ConfigData.TEST_URL);
        if (ConfigData.YOUER.equals(ConfigData.AppId)) {
            ConfigData.ADInterstitialTemplateid = online ? ConfigData.OLyouerADInterstitialTemplateid : ConfigData.youerADInterstitialTemplateid;
            ConfigData.ADInterstitialTagid = online ? ConfigData.OLyouerADInterstitialTagid : ConfigData.youerADInterstitialTagid;
        } else {
            ConfigData.ADInterstitialTemplateid = online ? ConfigData.OLNewCarADInterstitialTemplateid : ConfigData.NewCarADInterstitialTemplateid;
            ConfigData.ADInterstitialTagid = online ? ConfigData.OLNewCarADInterstitialTagid : ConfigData.NewCarADInterstitialTagid;
            ConfigData.ADBannerTemplateid = online ? ConfigData.OLNewCarADBannerTemplateid : ConfigData.NewCarADBannerTemplateid;
            ConfigData.ADBannerTagid = online ? ConfigData.OLNewCarADBannerTagid : ConfigData.NewCarADBannerTagid;
        }
        if (online) {
            ConfigData.ADCarouselTemplateid1 = ConfigData.OLyouerADCarouselTemplateid1;
            ConfigData.ADCarouselTagid1 = ConfigData.OLyouerADCarouselTagid1;
            ConfigData.ADCarouselTemplateid2 = ConfigData.OLyouerADCarouselTemplateid2;
            ConfigData.ADCarouselTagid2 = ConfigData.OLyouerADCarouselTagid2;
            ConfigData.ADCarouselTemplateid3 = ConfigData.OLyouerADCarouselTemplateid3;
            ConfigData.ADCarouselTagid3 = ConfigData.OLyouerADCarouselTagid3;
        }
    }
}
