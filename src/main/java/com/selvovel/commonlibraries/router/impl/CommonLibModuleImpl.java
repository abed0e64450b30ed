/*
 * Lazily finds and keeps the optional module implementations through a shared CacheResolver.
 * Constructing an instance stores the resolver in a static field, and each static getter then asks
 * that resolver for its interface at most until one answer succeeds. All state is static, so every
 * caller in the process sees the same resolver and the same cached modules. A getter returns null
 * until a resolver has been handed in and it returns an object of the wanted type.
 */
package com.selvovel.commonlibraries.router.impl;

import com.selvovel.commonlibraries.router.ICommonLibHttpModule;
import com.selvovel.commonlibraries.router.ICommonLibModule;
import com.selvovel.commonlibraries.router.ICommonLibStatUmengModule;
import com.selvovel.commonlibraries.router.ICommonLibStatXinModule;
import com.selvovel.commonlibraries.router.ICommonLibUtilsModule;
import com.selvovel.d.cache.CacheResolver;
import com.selvovel.d.cache.CacheValue;

public class CommonLibModuleImpl implements ICommonLibModule {
    /**
     * Static and set by the constructor; a later construction replaces it, but modules already
     * cached keep being returned.
     */
    private static CacheResolver moduleRouter;
    private static ICommonLibHttpModule httpModule;
    private static ICommonLibStatXinModule statXinModule;
    private static ICommonLibStatUmengModule statUmengModule;
    private static ICommonLibUtilsModule utilsModule;

    /**
     * Hands in the router the getters look the modules up with; must run before any getter.
     */
    public CommonLibModuleImpl(CacheResolver moduleRouter) {
        CommonLibModuleImpl.moduleRouter = moduleRouter;
    }

    public static ICommonLibHttpModule getHttpModule() {
        // Resolution is tried only while nothing is cached, so a successful lookup happens once
        // and later calls skip the resolver.
        if (moduleRouter != null && httpModule == null) {
            CacheValue value = moduleRouter.resolve(ICommonLibHttpModule.SIMPLE_NAME, ICommonLibHttpModule.class, null);
            // A null or wrongly typed answer leaves the field null, so the next call asks the
            // resolver again instead of caching the failure.
            if (value instanceof ICommonLibHttpModule) {
                httpModule = (ICommonLibHttpModule) value;
            }
        }
        return httpModule;
    }

    public static ICommonLibStatXinModule getStatXinModule() {
        if (moduleRouter != null && statXinModule == null) {
            CacheValue value = moduleRouter.resolve(ICommonLibStatXinModule.SIMPLE_NAME, ICommonLibStatXinModule.class, null);
            if (value instanceof ICommonLibStatXinModule) {
                statXinModule = (ICommonLibStatXinModule) value;
            }
        }
        return statXinModule;
    }

    public static ICommonLibStatUmengModule getStatUmengModule() {
        if (moduleRouter != null && statUmengModule == null) {
            CacheValue value = moduleRouter.resolve(ICommonLibStatUmengModule.SIMPLE_NAME, ICommonLibStatUmengModule.class, null);
            if (value instanceof ICommonLibStatUmengModule) {
                statUmengModule = (ICommonLibStatUmengModule) value;
            }
        }
        return statUmengModule;
    }

    public static ICommonLibUtilsModule getUtilsModule() {
        if (moduleRouter != null && utilsModule == null) {
            CacheValue value = moduleRouter.resolve(ICommonLibUtilsModule.SIMPLE_NAME, ICommonLibUtilsModule.class, null);
            if (value instanceof ICommonLibUtilsModule) {
                utilsModule = (ICommonLibUtilsModule) value;
            }
        }
        return utilsModule;
    }

}
