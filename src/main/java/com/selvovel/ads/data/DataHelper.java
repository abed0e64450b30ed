/*
 * Sends ad impression and click tracking requests. onView and onClick build a map of report URLs
 * with getReplacedUrlMaps, then fire each URL through get. The map holds one platform URL per
 * event, built by replaceXinURL from the ad's ext md_v_url or md_c_url. It also holds at most one
 * URL per tag from the ad's third-party lists, filled either by replaceParams (token substitution)
 * or by replaceAdMasterURL (suffix building). All device values are read from static DataConfig
 * fields at call time, so those fields need to be set before any report is sent.
 */
package com.selvovel.ads.data;

import android.net.Uri;
import android.text.TextUtils;

import com.selvovel.ads.bean.response.AdBean;
import com.selvovel.ads.utils.DeviceUtils;
import com.selvovel.ads.utils.MD5Utils;
import com.selvovel.httpLib.request.RequestManager;
import com.selvovel.httpLib.callback.HttpCallback;
import com.selvovel.httpLib.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

//广告曝光和点击的监测上报逻辑
public class DataHelper {
    /**
     * These substrings are matched against each third-party monitoring URL to choose how it is
     * filled; a URL containing both tags is processed under both.
     */
    public static final String TGA_ADMASTER = "admaster";
    public static final String TGA_MIAOZHEN = "miaozhen";

    /**
     * Keys of the map returned by getReplacedUrlMaps: odd values are impression URLs and even
     * values are click URLs, one pair per destination.
     */
    public static final int TYPE_XIN_VIEW = 11;
    public static final int TYPE_XIN_CLICK = 12;
    public static final int TYPE_ADMASTER_VIEW = 13;
    public static final int TYPE_ADMASTER_CLICK = 14;
    public static final int TYPE_MIAOZHEN_VIEW = 15;
    public static final int TYPE_MIAOZHEN_CLICK = 16;

    public static void onView(final AdBean adBean) {
        if (adBean == null) {
            return;
        }
        // An exception while building the map, for example from a null ext, is only printed and no
        // report is sent. Keys missing from the map give null, which is still passed to get. get
        // catches its own exceptions, so one failed request does not stop the others.
        try {
            //getReplacedUrlMaps 方法会判定 adbean 是否为空
            Map<Integer, String> urls = getReplacedUrlMaps(adBean);
            //获取平台的统计上报url
            String xinView = urls.get(TYPE_XIN_VIEW);
            get(xinView);
            String adMasterView = urls.get(TYPE_ADMASTER_VIEW);
            get(adMasterView);
            String miaoZhenView = urls.get(TYPE_MIAOZHEN_VIEW);
            get(miaoZhenView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onClick(AdBean adBean) {
        if (adBean == null) {
            return;
        }
        // Same flow as onView, but reading the three even click keys.
        try {
            //getReplacedUrlMaps 方法会判定 adbean 是否为空
            Map<Integer, String> urls = getReplacedUrlMaps(adBean);
            String xinClick = urls.get(TYPE_XIN_CLICK);
            get(xinClick);
            String adMasterClick = urls.get(TYPE_ADMASTER_CLICK);
            get(adMasterClick);
            String miaoZhenClick = urls.get(TYPE_MIAOZHEN_CLICK);
            get(miaoZhenClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回的是需要在曝光和点击时上报的内容以及平台的封装
     * 该map包含了已经替换过参数的内容
     */
    public static Map<Integer, String> getReplacedUrlMaps(AdBean bean) {
        if (bean == null) {
            return null;
        }
        // The two platform entries are always put, as an empty string when their source URL is
        // empty; third-party keys appear only when a matching URL is found.
        Map<Integer, String> map = new HashMap<>();
        //平台的曝光 md_v_url
        map.put(TYPE_XIN_VIEW, replaceXinURL(bean.getExt().getMd_v_url(), bean));
        //第三方曝光监测
        if (bean.getImpurl() != null && bean.getImpurl().size() > 0) {
            // When several URLs carry the same tag, each later one overwrites the earlier, so only
            // the last match per tag is kept.
            for (String url : bean.getImpurl()) {
                if (url != null) {
                    if (url.contains(TGA_ADMASTER)) {
                        map.put(TYPE_ADMASTER_VIEW, replaceAdMasterURL(url));
                    }
                    if (url.contains(TGA_MIAOZHEN)) {
                        map.put(TYPE_MIAOZHEN_VIEW, replaceParams(url));
                    }
                }
            }
        }
        //平台的点击 md_c_url
        map.put(TYPE_XIN_CLICK, replaceXinURL(bean.getExt().getMd_c_url(), bean));
        //第三方点击监测
        if (bean.getCurl() != null && bean.getCurl().size() > 0) {
            for (String url : bean.getCurl()) {
                if (url != null) {
                    if (url.contains(TGA_ADMASTER)) {
                        map.put(TYPE_ADMASTER_CLICK, replaceAdMasterURL(url));
                    }
                    if (url.contains(TGA_MIAOZHEN)) {
                        map.put(TYPE_MIAOZHEN_CLICK, replaceParams(url));
                    }
                }
            }
        }
        return map;
    }

    /**
     * Replaces every occurrence of each token returned by getParams. Tokens whose device value is
     * missing are not in that map, so they stay in the URL as written. Null or empty input returns
     * "".
     */
    private static String replaceParams(String adBeanString) {
        String url = "";
        if (TextUtils.isEmpty(adBeanString)) {
            return url;
        } else {
            Set<Map.Entry<String, String>> set = getParams().entrySet();
            for (Map.Entry<String, String> s : set) {
                adBeanString = adBeanString.replace(s.getKey(), s.getValue());
            }
            return adBeanString;
        }
    }

    /**
     * 写入所有需要替换的token以及值
     */
    private static HashMap<String, String> getParams() {
        // Built fresh on each call, so it reflects the DataConfig values at that moment.
        HashMap<String, String> map = new HashMap<>();

        //__ANDROIDID1__
        String androidId = DataConfig.androidId;
        if (!TextUtils.isEmpty(androidId)) {
            map.put("__ANDROIDID1__", androidId);
            // __ANDROIDID1__ carries the raw id and __ANDROIDID__ carries its MD5 hash.
            map.put("__ANDROIDID__", MD5Utils.MD5(androidId));
        }

        String macAddress = DataConfig.macAddress;
        if (!TextUtils.isEmpty(macAddress)) {
            // __MAC1__ hashes the upper-cased address with its colons kept, while __MAC__ hashes
            // it with the colons removed; for example aa:bb:cc:dd:ee:ff is hashed as
            // AA:BB:CC:DD:EE:FF and as AABBCCDDEEFF.
            map.put("__MAC1__", MD5Utils.MD5(macAddress.toUpperCase()));
            String mac = macAddress.replaceAll(":", "");
            // An address made only of colons leaves nothing to hash, so __MAC__ is then omitted.
            if (!TextUtils.isEmpty(mac)) {
                map.put("__MAC__", MD5Utils.MD5(mac.toUpperCase()));
            }
        }

        String imei = DataConfig.imei;
        if (!TextUtils.isEmpty(imei)) {
            map.put("__IMEI__", MD5Utils.MD5(imei));
        }

        String ip = DataConfig.ip;
        if (!TextUtils.isEmpty(ip)) {
            // The IP goes in unhashed.
            map.put("__IP__", ip);
        }
        map.put("__OS__", "0");//写个定值  代表android
        return map;
    }

    /**
     * 替换参数
     *
     * @param url  平台link的监测地址即 AdBean的mdv_url和mdc_url
     * @param bean 平台广告属性对象
     * @return 返回的是参数替换好的url
     */
    public static String replaceXinURL(String url, AdBean bean) {
        // Either empty case yields "", which getReplacedUrlMaps stores as the platform entry.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (bean == null) {
            return "";
        }
        // Each placeholder is the literal text name=value, so only parameters written exactly that
        // way in the template are filled. Values are inserted without URL-encoding, except term,
        // and a null value is written as the text null. idfa, channel, url and ref are always set
        // to empty.
        String adid = bean.getAdid();
        String tagid = bean.getTagid();

        int rank = bean.getRank();

        String term = "";
        try {
            // Joins manufacturer and model with a space, so "Maker M1" becomes "Maker%20M1". The
            // second argument of Uri.encode lists characters to leave unencoded; it is not a
            // charset name.
            term = Uri.encode(DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel(), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //返回替换好参数的url
        return url.replace("app=value", "app=" + DataConfig.appId)  //app定值 开发者app的id
                .replace("os=value", "os=0")
                .replace("imei=value", "imei=" + DataConfig.imei)
                .replace("cid=value", "cid=" + DataConfig.androidId)
                .replace("uid=value", "uid=" + DataConfig.getUserId())
                .replace("idfa=value", "idfa=")
                .replace("channel=value", "channel=")
                .replace("aid=value", "aid=" + adid)
                .replace("tagid=value", "tagid=" + tagid)
                .replace("rank=value", "rank=" + rank)//广告的排位
                .replace("url=value", "url=")  //广告点击中拉起页面的页面值
                .replace("ref=value", "ref=")//拉起页面的页面值
                .replace("cityid=value", "cityid=" + DataConfig.getAppCityId())
                .replace("ts=value", "ts=" + DeviceUtils.getSystemTime())
                .replace("term=value", "term=" + term)
                .replace("ip=value", "ip=" + DataConfig.ip);
    }

    /**
     * 对Admaster的监测地址进行拼接和参数填充
     *
     * @param admaster 包含admaster的监测url
     * @return 返回的是参数替换好的url
     */
    private static String replaceAdMasterURL(String admaster) {
        // Drops the last character of the URL, then appends a fixed sequence of comma-separated
        // keys. Some keys are followed directly by a device value, and the rest are appended bare.
        if (TextUtils.isEmpty(admaster)) {
            return "";
        }
        // The URL is non-empty here, so its length is at least one and substring cannot fail.
        String substring = admaster.substring(0, admaster.length() - 1); //删除掉最后一个字符
        StringBuilder sb = new StringBuilder(substring);

        sb.append("0a0");
        sb.append(",0c");
        String imei = DataConfig.imei;
        // The IMEI is appended raw, while the MAC and Android ID below are MD5-hashed; a missing
        // value leaves its key empty.
        if (!TextUtils.isEmpty(imei)) {
            sb.append(imei);
        }
        sb.append(",n");
        String macAddress = DataConfig.macAddress;
        if (!TextUtils.isEmpty(macAddress)) {
            // This is the same colon-free, upper-cased MAC hash used for the __MAC__ token.
            String mac = macAddress.replaceAll(":", "");
            if (!TextUtils.isEmpty(mac)) {
                sb.append(MD5Utils.MD5(mac.toUpperCase()));
            }
        }
        sb.append(",z");
        sb.append(",0j");
        sb.append(",o");
        sb.append(",0d");
        String androidId = DataConfig.androidId;
        if (!TextUtils.isEmpty(androidId)) {
            sb.append(MD5Utils.MD5(androidId));
        }
        sb.append(",0e");
        sb.append(",f");
        String ip = DataConfig.ip;
        if (!TextUtils.isEmpty(ip)) {
            sb.append(ip);
        }
        sb.append(",t");
        sb.append(",l");
        sb.append(",r");
        String model = DeviceUtils.getModel();
        if (!TextUtils.isEmpty(model)) {
            try {
                // URL-encoded, so a space in the model becomes "+"; if encoding fails the
                // exception is only printed and the key is left empty.
                String encodeModel = URLEncoder.encode(model, "utf8");
                sb.append(encodeModel);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        sb.append(",y");
        sb.append(",w");
        sb.append(",h");
        return sb.toString();
    }

    /**
     * Fire-and-forget request: it passes an empty parameter map and a callback that ignores the
     * response. Any exception thrown synchronously is printed and dropped.
     */
    public static void get(String url) {
        try {
            RequestManager.getAsync(url, new TreeMap<String, String>(), false, DataConfig.httpSDKConfig, new StringCallback() {
                @Override
                public void onDoSuccess(String response) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 有回调的请求
     */
    public static void post(String url, TreeMap<String, String> map, HttpCallback callback) {
        // Issues the same getAsync call as get, but with caller-supplied parameters and callback,
        // and without catching exceptions.
        RequestManager.getAsync(url, map, false, DataConfig.httpSDKConfig, callback);
    }

}
