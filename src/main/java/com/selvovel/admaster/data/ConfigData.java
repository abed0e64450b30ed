/*
 * Static configuration and URL builders for an ad SDK. It holds the server address, read from the
 * system property app.server with the test address as default, plus the app id and city id put
 * into tracking URLs. It also holds several sets of ad slot template and tag ids, mutable fields
 * naming the active ones, and timing constants. getMd_v_url fills value placeholders in a
 * monitoring URL. getVCData sorts view and click tracking URLs by marker substring, rewrites each
 * with device identifiers from AdSdk through one of two private builders, and returns them under
 * fixed keys.
 */
package com.selvovel.admaster.data;

import android.text.TextUtils;

import com.selvovel.admaster.AdSdk;
import com.selvovel.admaster.util.DeviceUtil;
import com.selvovel.admaster.util.SignUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigData {
    /**
     * The qualified forward reference to TEST_URL works only because it is a compile-time constant
     * and is inlined; a non-constant there would still be null at this point. The value is read
     * once, at class initialization.
     */
    public static String SERVER_URL = System.getProperty("app.server", ConfigData.TEST_URL);
    /**
     * The same forward-reference rule applies to XINCHE; AppId is mutable and is read each time
     * getMd_v_url runs.
     */
    public static String AppId = ConfigData.XINCHE;
    public static String UID = "0";
    /**
     * Substituted for cityid=value by getMd_v_url.
     */
    public static String cityId = "0";
    public static final String LANDINGURL = "landingurl";
    public static final String XINCHE = "dbm";
    public static final String YOUER = "u2";
    public static final String OLyouerADCarouselTemplateid1 = "32";
    
    public static final String OLyouerADCarouselTagid1 = "U2App8e6a43";
    
    public static final String OLyouerADCarouselTemplateid2 = "33";
    
    public static final String OLyouerADCarouselTagid2 = "U2App33bb95";
    
    public static final String OLyouerADCarouselTemplateid3 = "34";
    
    public static final String OLyouerADCarouselTagid3 = "U2Appc58d43";
  
    public static final String OLyouerADInterstitialTemplateid = "31";
 
    public static final String OLyouerADInterstitialTagid = "U2App29935e";
    
    public static final String OLNewCarADInterstitialTemplateid = "29";
    
    public static final String OLNewCarADInterstitialTagid = "NewcarAppead21d";

    public static final String OLNewCarADBannerTemplateid = "30";
    
    public static final String OLNewCarADBannerTagid = "NewcarApp74996a";
    
    
    
    public static final String youerADCarouselTemplateid1 = "86";
    public static final String youerADCarouselTagid1 = "U2PCdf6a6d";
    public static final String youerADCarouselTemplateid2 = "85";
    public static final String youerADCarouselTagid2 = "U2App0efc8d";
    public static final String youerADCarouselTemplateid3 = "84";
    public static final String youerADCarouselTagid3 = "U2Appa6eeb4";

    public static final String youerADInterstitialTemplateid = "87";
    public static final String youerADInterstitialTagid = "U2App244541";

    public static final String NewCarADInterstitialTemplateid = "100";
    public static final String NewCarADInterstitialTagid = "NewcarApp588f76";
    public static final String NewCarADBannerTemplateid = "101";
    public static final String NewCarADBannerTagid = "NewcarAppf4aff2";

    /**
     * Active slot ids: interstitial and banner start from the NewCar set and carousel ids from the
     * youer set; since they are not final they can be reassigned.
     */
    public static String ADInterstitialTemplateid = NewCarADInterstitialTemplateid;
    public static String ADInterstitialTagid = NewCarADInterstitialTagid;
    public static String ADBannerTemplateid = NewCarADBannerTemplateid;
    public static String ADBannerTagid = NewCarADBannerTagid;

    public static String ADCarouselTemplateid1 = youerADCarouselTemplateid1;
    public static String ADCarouselTagid1 = youerADCarouselTagid1;
    public static String ADCarouselTemplateid2 = youerADCarouselTemplateid2;
    public static String ADCarouselTagid2 = youerADCarouselTagid2;
    public static String ADCarouselTemplateid3 = youerADCarouselTemplateid3;
    public static String ADCarouselTagid3 = youerADCarouselTagid3;
    
    public static final String ONLINE_URL = "https://ads.example";
    public static final String TEST_URL = "http://test.ads.example";

    public static final String AD_METERIAL = "/u2/meterial/get";
    public static final String KEY = "YOUR_KEY";

    

    /**
     * Keys of the map built by getVCData: "2" and "1" for view and click URLs from the comma-list
     * builder, "4" and "3" for those from the placeholder builder.
     */
    public static final String admasterV = "2";
    public static final String admasterC = "1";
    public static final String miaozhenV = "4";
    public static final String miaozhenC = "3";

    public static final long ADChangeTime = 5000;
    public static final int MSG_TIME_OUT = 0;
    public static final long TIME_OUT = 2000;
    public static final long ADDefaultTime = 3000;
    public static final String ADCountDownTime = "ADCountDownTime";

    /**
     * Returns an empty string for a null or empty url. Otherwise each key=value placeholder is
     * replaced everywhere it occurs: os is always 0, uid, idfa, channel and term become empty, and
     * the &url=value&ref=value pair is removed. Example: "?app=value&rank=value" with AppId "dbm"
     * and rank 2 becomes "?app=dbm&rank=2". Placeholders not listed stay as they are.
     */
    public static String getMd_v_url(String tagid, String adid, String url, int rank) {
        String value = "";
        if (!TextUtils.isEmpty(url)) {
            value = url.replace("app=value", "app=" + AppId)
                    .replace("os=value", "os=" + 0)
                    .replace("imei=value", "imei=" + AdSdk.imei)
                    .replace("cid=value", "cid=" + AdSdk.androidId)
                    .replace("uid=value", "uid=" + "")
                    .replace("idfa=value", "idfa=" + "")
                    .replace("channel=value", "channel=" + "")
                    .replace("aid=value", "aid=" + adid)
                    .replace("tagid=value", "tagid=" + tagid)
                    .replace("rank=value", "rank=" + rank)
                    .replace("&url=value&ref=value", "")
                    .replace("cityid=value", "cityid=" + cityId)
                    .replace("ts=value", "ts=" + DeviceUtil.getTimestamp())
                    .replace("term=value", "term=" + "")
                    .replace("ip=value", "ip=" + AdSdk.ip);

        }
        return value;

    }

    /**
     * Click URLs use the same placeholders, so this delegates unchanged.
     */
    public static String getMd_c_url(String tagid, String adid, String url, int rank) {

        return getMd_v_url(tagid, adid, url, rank);
    }

    /**
     * Drops the last character of v, then appends fifteen comma-separated fields, each a fixed
     * prefix followed by a value or nothing, so an absent value leaves the prefix and its position
     * in place. Filled ones are the IMEI after 0c, the hashed colon-free upper-case MAC after n,
     * the hashed Android id after 0d, the IP after f and the URL-encoded user agent after r. Empty
     * or null v gives an empty string.
     */
    private static String getAdmasterV(String v) {

        String url = "";
        if (!TextUtils.isEmpty(v)) {
            // Exactly one trailing character is removed whatever it is, e.g. "p;" becomes "p"
            // before "0a0" is appended.
            url = v.substring(0, v.length() - 1);
            StringBuilder sb = new StringBuilder(url);
            sb.append("0a0");
            sb.append(",");

            sb.append("0c");
            String imeic = AdSdk.imei;
            if (!TextUtils.isEmpty(imeic)) {
                sb.append(imeic);
            }
            sb.append(",");

            sb.append("n");
            String macc = AdSdk.mac;
            if (!TextUtils.isEmpty(macc)) {
                // A MAC made only of colons becomes empty here and leaves the field blank.
                macc = macc.replaceAll(":", "");
                if (!TextUtils.isEmpty(macc)) {
                    sb.append(SignUtil.hash(macc.toUpperCase()));
                }
            }
            sb.append(",");

            sb.append("z");
            sb.append(",");

            sb.append("0j");
            sb.append(",");

            sb.append("o");
            sb.append(",");

            sb.append("0d");
            String cidc = AdSdk.androidId;
            if (!TextUtils.isEmpty(cidc)) {
                sb.append(SignUtil.hash(cidc));
            }
            sb.append(",");

            sb.append("0e");
            sb.append(",");

            sb.append("f");
            String ipc = AdSdk.ip;
            if (!TextUtils.isEmpty(ipc)) {
                sb.append(ipc);
            }
            sb.append(",");

            sb.append("t");
            sb.append(",");

            sb.append("i");
            sb.append(",");

            sb.append("r");
            String UA = DeviceUtil.getUserAgent();
            if (!TextUtils.isEmpty(UA)) {

                try {
                    // If the charset name were rejected, the user agent would be left out, but the
                    // following comma still keeps later fields in place.
                    sb.append(URLEncoder.encode(UA, "utf8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            sb.append(",");

            sb.append("y");
            sb.append(",");

            sb.append("w");
            sb.append(",");

            sb.append("h");

            url = sb.toString();
        }

        return url;

    }

    /**
     * Click URLs get exactly the same rewriting as view URLs.
     */
    private static String getAdmasterC(String c) {

        return getAdmasterV(c);

    }

    /**
     * Rewrites only placeholders whose device value is present, leaving the others untouched: m1a
     * gets the hashed Android id and m1 the raw one, m2 the hashed IMEI, m6 the hashed upper-case
     * MAC with colons and m6a the same without them, ns the IP, and mo always 0. Empty or null v
     * gives an empty string.
     */
    private static String getMiaozhenV(String v) {

        String url = "";
        if (!TextUtils.isEmpty(v)) {
            url = v;
            String deviceIdm1 = AdSdk.androidId;
            if (!TextUtils.isEmpty(deviceIdm1)) {
                url = url.replace("m1a=__ANDROIDID__", "m1a=" + SignUtil.hash(deviceIdm1));
                url = url.replace("m1=__ANDROIDID1__", "m1=" + deviceIdm1);

            }
            String deviceIdm2 = AdSdk.imei;
            if (!TextUtils.isEmpty(deviceIdm2)) {
                url = url.replace("m2=__IMEI__", "m2=" + SignUtil.hash(deviceIdm2));
            }

            String deviceIdm6 = AdSdk.mac;
            if (!TextUtils.isEmpty(deviceIdm6)) {
                url = url.replace("m6=__MAC1__", "m6=" + SignUtil.hash(deviceIdm6.toUpperCase()));

                deviceIdm6 = deviceIdm6.replaceAll(":", "");
                if (!TextUtils.isEmpty(deviceIdm6)) {
                    url = url.replace("m6a=__MAC__", "m6a=" + SignUtil.hash(deviceIdm6.toUpperCase()));
                }
            }

            String ns = AdSdk.ip;
            if (!TextUtils.isEmpty(ns)) {
                url = url.replace("ns=__IP__", "ns=" + ns);

            }

            url = url.replace("mo=__OS__", "mo=" + 0);

        }
        return url;

    }

    /**
     * Builds the view-style rewrite of c and appends k to it, e.g. a rewritten "u" with k "&x"
     * gives "u&x"; an empty or null c gives an empty string without looking at k.
     */
    private static String getMiaozhenC(String k, String c) {

        String url = "";
        if (!TextUtils.isEmpty(c)) {

            url = getMiaozhenV(c) + k;

        }
        return url;
    }

    /**
     * Each non-null URL is checked against both marker substrings, so one containing both yields
     * two entries. Keys are fixed per kind, so with several matching URLs only the last one of
     * each kind survives. Null or empty lists contribute nothing, and a URL matching neither
     * marker is dropped.
     */
    public static Map<String, String> getVCData(List<String> serverVUrl,
            List<String> serverCUrl, String k) {

        Map<String, String> data = new HashMap<String, String>();

        // 监测

        if (serverVUrl != null&&serverVUrl.size()>0) {
                for (String v : serverVUrl) {
                    if(v!=null)
                    {
                        if(v.contains("miaozhen"))
                        {
                            data.put(miaozhenV, getMiaozhenV(v));
                        }
                        if(v.contains("admaster"))
                        data.put(admasterV, getAdmasterV(v));

                    }

                }

            

        }
        if (serverCUrl != null&&serverCUrl.size()>0) {
          
                for (String c : serverCUrl) {
                    if(c!=null)
                    {
                       if(c.contains("miaozhen"))
                           data.put(miaozhenC, getMiaozhenC(k, c));
                       if(c.contains("admaster"))
                       data.put(admasterC, getAdmasterC(c));
                    }

                }
            

        }
        return data;
    }

}
