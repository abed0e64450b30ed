package com.selvovel.commonlibraries.router;

import com.selvovel.d.cache.CacheValue;

/**
 * <p>
 * 定义CommonStatXinModuleRouter接口类，放入于基类依赖中【注：继承CacheValue接口】
 */
public interface ICommonLibStatXinModule extends CacheValue {

    /**
     * 新统计事件
     * @param page 页面
     * @param value 统计值
     */
    void onStatEvent(String page, String value);
}
