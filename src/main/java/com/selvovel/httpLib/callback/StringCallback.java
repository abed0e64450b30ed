/*
 * Passes string responses to a subclass's onDoSuccess. When the network gives nothing, it falls
 * back to the value held in the parent's cache entry, and it writes each network result back
 * through the config's CacheStore.
 */
package com.selvovel.httpLib.callback;

import android.text.TextUtils;

import com.selvovel.httpLib.util.SdkException;

import okhttp3.Call;

/**
 * 描述:处理String类型回调的
 */
public class StringCallback extends HttpCallback {
    private static final String TAG = "AcmeStringCallback";


    @Override
    public void onResponse(String response, int id) {

        // onError calls this with null, so when a cache entry exists, a failed request is answered
        // with the stored value instead of an error.
        if (response == null && mCache != null && !TextUtils.isEmpty(mCache.cacheValue)) {
            response = mCache.cacheValue;
        }

        try {
            onDoSuccess(response);
        } catch (Exception e) {

            onDoError(new SdkException(e));
        }

        //只有不是标记为跳过缓存的时候才把返回值设置进去
        if (Integer.MIN_VALUE != id && mCache != null) {
            mCache.cacheValue = response;
            if (mConfig != null && mConfig.getCacheStore() != null) {
                mConfig.getCacheStore().updateOrSaveCache(mCache);
            }
        }

    }


    @Override
    public void onError(Call call, Exception e, int id) {
        if (mCache != null) {
            onResponse(null, id);
        } else {

            onDoError(new SdkException(e));
        }
    }

    @Override
    public void onDoError(Throwable exception) {

    }

    /**
     * The default throws, and the catch in onResponse turns that into an onDoError call, so a
     * subclass that keeps super gets an error.
     */
    public void onDoSuccess(String result) {
        //扔出一个异常,让使用者一定要override这个方法
        throw new RuntimeException("这个方法里请把 super 删除,并重新实现这个方法");
    }
}
