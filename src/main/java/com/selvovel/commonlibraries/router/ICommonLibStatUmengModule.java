package com.selvovel.commonlibraries.router;

import android.content.Context;

import com.selvovel.d.cache.CacheValue;

/**
 * <p>
 * 定义ICommonStatUmengModuleRouter接口类，放入于基类依赖中【注：继承CacheValue接口】
 */
public interface ICommonLibStatUmengModule extends CacheValue {
    /**
     * Reports event action for the given context.
     */
    void onUmengEvent(Context context, String action);
}
