/*
 * Looks up a cache value by key, value type and extra argument.
 */
package com.selvovel.d.cache;

/**
 * 按 key 和类型查找缓存值
 */
public interface CacheResolver {

    public CacheValue resolve(String key, Class<? extends CacheValue> valueClass, Object additional);
    
}
