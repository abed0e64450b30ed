/*
 * Produces a cache value on demand for a key and value type.
 */
package com.selvovel.d.cache;

/**
 * 按 key 和类型提供缓存值
 */
public interface CacheProvider {

    public CacheValue resolve(String key, Class<? extends CacheValue> valueClass, Object additional);

}
