/*
 * Keeps cache values in memory under a key combined with the value type's class name. On a miss it
 * asks a CacheProvider registered under that same combined key.
 */
package com.selvovel.d.cache.impl;

import android.text.TextUtils;

import com.selvovel.d.cache.CacheProvider;
import com.selvovel.d.cache.CacheResolver;
import com.selvovel.d.cache.CacheValue;

import java.util.HashMap;

/**
 * 内存缓存
 */

public class MemoryCache implements CacheResolver {

    private final HashMap<String, CacheValue> valueMap = new HashMap<String, CacheValue>();
    private final HashMap<String, CacheProvider> providerMap = new HashMap<String, CacheProvider>();

    /**
     * 添加缓存
     *
     * @param key
     * @param valueClass
     * @param value
     */
    public final void put(String key, Class<? extends CacheValue> valueClass, CacheValue value) {
        String recordKey = keyOf(key, valueClass);
        valueMap.put(recordKey, value);
    }

    @Override
    public final CacheValue resolve(String key, Class<? extends CacheValue> valueClass, Object additional) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException();
        }
        CacheValue value = null;
        String recordKey = keyOf(key, valueClass);
        // A stored value wins. Otherwise the provider's result is returned without being stored,
        // so each miss calls the provider again; null comes back when neither a value nor a
        // provider exists.
        value = valueMap.get(recordKey);
        if (value == null) {
            CacheProvider provider = providerMap.get(recordKey);
            if (provider != null) {
                value = provider.resolve(key, valueClass, additional);
            }
        }

        return value;
    }

    /**
     * 获取key
     *
     * @param value
     * @param valueClass
     * @return
     */
    private String keyOf(String value, Class<?> valueClass) {
        // For example, key "price" with class a.b.Foo gives "price:a.b.Foo", and a null class
        // gives "price:null".
        return value + ":" + (valueClass != null ? valueClass.getName() : "null");
    }

}
