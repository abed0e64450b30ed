/*
 * Builds the common request body fields and converts a request's body parameters into a key-sorted
 * map, the shape that ApiSigner.sign takes. The common fields depend on shared state: the current
 * city, the login state and the application context.
 */
package com.selvovel.ownerrent.u2market.util;

import android.text.TextUtils;

import com.lidroid.xutils.http.RequestParams;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;
import com.selvovel.u2market.filter2.DeviceUtils2;
import com.selvovel.u2market.filter2.UserSession;
import com.selvovel.u2market.state.AppGlobals;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.NameValuePair;

/**
 * 构建ReqeustParams工具类
 */
public class RequestParamsBuilder {

    /**
     * 构着公用请求体
     *
     * @return RequestParams实例
     */
    public static RequestParams buildCommonParams() {
        RequestParams params = new RequestParams();

        // AppGlobals.currentCity must be set, because its city id is read unconditionally.
        params.addBodyParameter("os", "android");
        params.addBodyParameter("cityid", String.valueOf(AppGlobals.currentCity.getCityid()));

        if (UserSession.isLoggedIn()) { // 判断如果已经登录
            params.addBodyParameter("u", AppBootstrap.loginInfo.getU());
            params.addBodyParameter("x", AppBootstrap.loginInfo.getX());
        }

        // channel is omitted when no application context exists yet or when the channel is empty.
        if (AppBootstrap.appContext != null && !TextUtils.isEmpty(DeviceUtils2.getChannel(AppBootstrap.appContext)))
            params.addBodyParameter("channel", DeviceUtils2.getChannel(AppBootstrap.appContext));

        return params;
    }

    /**
     * 将RequestParams中的body参数转化为Map
     */
    public static TreeMap<String,String> toTreeMap(RequestParams params){
        TreeMap<String, String> bodyTreeMap = new TreeMap<String, String>();
        List<NameValuePair> bodyParams = UrlUtils.getSortedBodyParams(params);

        int count = 0;

        // A null list gives an empty map.
        count = bodyParams == null ? 0 : bodyParams.size();

        ArrayList<String> repeatKey = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            NameValuePair repeatPair = bodyParams.get(i);
            if (!repeatKey.contains(repeatPair.getName())) {
                repeatKey.add(repeatPair.getName());
            }

            // Unlike ApiSigner.buildQuery, a repeated name does not throw: the later pair in the
            // list overwrites the earlier value. A null value is kept and would sign as key= in
            // ApiSigner.sign.
            bodyTreeMap.put(repeatPair.getName(), repeatPair.getValue());

        }

        return bodyTreeMap;
    }
    
}
