/*
 * Static entry point of the ad module. init hands the context, app id, key, debug flag and an
 * app-info listener to DataConfig. GetAppInfoListener is how the module asks the host app for city
 * ids and the user id.
 */
package com.selvovel.ads;

import android.content.Context;

import com.selvovel.ads.data.DataConfig;

/**
 * Description:
 * <p>广告入口类</p>
 */

public class XinAds {

    public static final String TAG = XinAds.class.getSimpleName();

    /**
     * 初始化数据
     */
    public static void init(Context mContext, String mAppId, String mAppKey, boolean isDebug, GetAppInfoListener mInfoListener) {
        DataConfig.init(mContext, mAppId, mAppKey, isDebug, mInfoListener);
    }

    /**
     * <p>获取App中的数据</p>
     */
    public static interface GetAppInfoListener {

        String getAppCityId();

        String getLocationCityId();

        String getUserId();
    }

}
