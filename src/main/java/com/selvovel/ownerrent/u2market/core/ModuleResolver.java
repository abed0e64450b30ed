package com.selvovel.ownerrent.u2market.core;

import com.selvovel.ModuleManager;
import com.selvovel.d.cache.CacheResolver;
import com.selvovel.d.cache.CacheValue;

/**
 * Looks modules up in ModuleManager by the name they were registered under; the market module
 * classes are given this to find each other.
 */
public class ModuleResolver implements CacheResolver {

    private static final ModuleResolver instance = new ModuleResolver();

    public static ModuleResolver getInstance() {
        return instance;
    }

    @Override
    public CacheValue resolve(String key, Class<? extends CacheValue> valueClass, Object additional) {
        return ModuleManager.getInstance().getModule(key, valueClass);
    }
}
