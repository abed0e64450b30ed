/*
 * Share service for other components: share takes a parameter map and a ShareCallback notified on
 * share clicks with the chosen channel, and onShareResult takes an activity's request code, result
 * code and data.
 */
package com.selvovel.baserent;

import android.content.Context;
import android.content.Intent;

import com.selvovel.d.cache.CacheValue;

import java.util.Map;

/**
 * 提供给其它组件调用的分享服务
 */
public interface IShareThirdModule extends CacheValue {
    /**
     * 分享
     */
    void share(Context context, Map<String,String> map, ShareCallback shareCallback);

    /**
     * 分享结果回调
     */
    void onShareResult(Context context, int requestCode, int resultCode, Intent data);

    interface ShareCallback{
        /**
         * 分享点击回调
         */
        void onClick(Map<String,String> map, String shareChannel);
    }
}
