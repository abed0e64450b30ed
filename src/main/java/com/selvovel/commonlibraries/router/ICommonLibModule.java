package com.selvovel.commonlibraries.router;

import com.selvovel.d.cache.CacheValue;

/**
 * <p>
 * 定义CommonLibModuleRouter接口类，放入于基类依赖中【注：继承CacheValue接口】
 */
public interface ICommonLibModule extends CacheValue {

}
