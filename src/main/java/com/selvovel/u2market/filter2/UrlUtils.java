/*
 * Builds URLs with query strings. appendParams writes the parameters in key order after the path,
 * and appendCommonParams first adds app-wide parameters before delegating to it.
 */
package com.selvovel.u2market.filter2;

import android.text.TextUtils;

import com.selvovel.u2market.state.AppGlobals;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 链接地址工具类
 */
public class UrlUtils {

    /**
     * The TreeMap copy orders keys by natural String order, giving a stable parameter order.
     */
    private static TreeMap<String, String> sortParams(Map<String, String> params) {
        return new TreeMap<String, String>(params);
    }

    @SuppressWarnings("rawtypes")
    public static String appendParams(String path, Map<String, String> params) {

        if (!(params instanceof TreeMap)) {
            params = sortParams(params);
        }

        StringBuffer pathSB = new StringBuffer();
        pathSB.append(path);
        String symbol = "?";

        // A path that already has a query uses & before its first new pair.
        if (path.contains("?")) {
            symbol = "&";
        }

        Set<?> paramsSet = params.keySet();
        Iterator<?> it = paramsSet.iterator();

        while (it.hasNext()) {
            String key = (String) it.next();
            Object param = params.get(key);
            if (param == null) {
                continue;
            }
            String value = param.toString();

            // Skips empty values, empty keys and pairs whose value is literally "version"; "/list"
            // with {b=2, a=1, c=""} becomes "/list?a=1&b=2".
            if (!"".equals(value) && !TextUtils.isEmpty(key) && !"version".equals(value)) {
                pathSB.append(symbol).append(key).append("=").append(value);
                symbol = "&";
            }
        }
        return pathSB.toString();
    }

    /**
     * 附加公共参数
     */
    public static String appendCommonParams(String path) {
        Map<String, String> params = new HashMap<String, String>();
        // from, nb and appver are added only for a non-empty path that does not already contain
        // them, by a plain substring test.
        if (!TextUtils.isEmpty(path) && !path.contains("from=app")) {
            params.put("from", "app");
        }
        if (!TextUtils.isEmpty(path) && !path.contains("nb=")) {
            params.put("nb", AppGlobals.userId);
        }
        if (!TextUtils.isEmpty(path) && !path.contains("appver=")) {
            params.put("appver", DeviceUtils2.getAppVersionName(AppGlobals.context));
        }
        // cityid is added every time, taken from the current city.
        params.put("cityid", AppGlobals.currentCity.getCityid());
        return appendParams(path, params);
    }


}
