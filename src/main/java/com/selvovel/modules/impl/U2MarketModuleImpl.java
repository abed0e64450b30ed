/*
 * Implements IU2MarketModule and also works as a static registry for the other modules. The
 * constructor stores a CacheResolver in a static field; each static getter looks up its module by
 * interface name on first use, checks its type, and keeps it in a static field for later calls.
 * The report methods write non-empty addresses into the UrlConfig singleton, and openVehicleDetail
 * sends an intent to the vehicle detail screen. An instance must be constructed before any getter
 * can return a module.
 */
package com.selvovel.modules.impl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selvovel.d.cache.CacheResolver;
import com.selvovel.d.cache.CacheValue;
import com.selvovel.modules.common.IImageLoaderModule;
import com.selvovel.modules.common.IStatUmengModule;
import com.selvovel.modules.common.IStatXinModule;
import com.selvovel.modules.common.IU2HttpModule;
import com.selvovel.modules.u2market.IMarketHost;
import com.selvovel.modules.u2market.IOwnerrentModule;
import com.selvovel.modules.u2market.IU2AppModule;
import com.selvovel.modules.u2market.IU2MarketModule;
import com.selvovel.u2market.filter2.ActivityNavigator;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.state.UrlConfig;
import com.selvovel.u2market.vehicledetail.VehicleDetailsActivity;

public class U2MarketModuleImpl implements IU2MarketModule {

    /**
     * Static, so every instance shares it; a new instance replaces the resolver, but modules
     * already cached in the fields below are kept and not looked up again.
     */
    private static CacheResolver serviceLocator;

    /**
     * Caches for the getters below, filled on first use; each stays null until a lookup returns an
     * object of the right type.
     */
    private static IImageLoaderModule imageLoaderModule;
    private static IStatUmengModule statUmengModule;
    private static IStatXinModule statXinModule;
    private static IU2AppModule u2AppModule;
    private static IU2HttpModule u2HttpModule;
    private static IOwnerrentModule ownerrentModule;
    private static IMarketHost hostModule;


    public U2MarketModuleImpl(CacheResolver serviceLocator) {
        U2MarketModuleImpl.serviceLocator = serviceLocator;
    }

    public static final IImageLoaderModule getImageLoaderModule() {
        // The lookup succeeds at most once; after a hit, later calls return the cached field
        // without touching serviceLocator.
        if (null == imageLoaderModule) {
            // Before any instance exists there is no locator, so null is returned and nothing is
            // cached, and a call made after construction can still succeed.
            if (null != serviceLocator) {
                CacheValue module = serviceLocator.resolve("IImageLoaderModule", IImageLoaderModule.class, null);
                // The instanceof check also fails on a null result, so a missing or wrongly typed
                // registration leaves the cache null and the next call tries the lookup again.
                if (module instanceof IImageLoaderModule) {
                    imageLoaderModule = (IImageLoaderModule) module;
                }
            }
        }
        return imageLoaderModule;
    }

    public static final IStatUmengModule getStatUmengModule() {
        if (null == statUmengModule) {
            if (null != serviceLocator) {
                CacheValue module = serviceLocator.resolve("IStatUmengModule", IStatUmengModule.class, null);
                if (module instanceof IStatUmengModule) {
                    statUmengModule = (IStatUmengModule) module;
                }
            }
        }
        return statUmengModule;
    }

    public static final IStatXinModule getStatXinModule() {
        if (null == statXinModule) {
            if (null != serviceLocator) {
                CacheValue module = serviceLocator.resolve("IStatXinModule", IStatXinModule.class, null);
                if (module instanceof IStatXinModule) {
                    statXinModule = (IStatXinModule) module;
                }
            }
        }
        return statXinModule;
    }

    /**
     * The host that getHostModule builds when none is registered calls this on every use, so an
     * app module registered later is still found.
     */
    public static final IU2AppModule getU2AppModule() {
        if (null == u2AppModule) {
            if (null != serviceLocator) {
                CacheValue module = serviceLocator.resolve("IU2AppModule", IU2AppModule.class, null);
                if (module instanceof IU2AppModule) {
                    u2AppModule = (IU2AppModule) module;
                }
            }
        }
        return u2AppModule;
    }

    /**
     * getNetModule forwards here, so both names share one cached instance.
     */
    public static final IU2HttpModule getU2HttpModule() {
        if (null == u2HttpModule) {
            if (null != serviceLocator) {
                CacheValue module = serviceLocator.resolve("IU2HttpModule", IU2HttpModule.class, null);
                if (module instanceof IU2HttpModule) {
                    u2HttpModule = (IU2HttpModule) module;
                }
            }
        }
        return u2HttpModule;
    }

    public static final IOwnerrentModule getOwnerrentModule() {

        if (null == ownerrentModule) {
            if (null != serviceLocator) {
                CacheValue module = serviceLocator.resolve("IOwnerrentModule", IOwnerrentModule.class, null);
                if (module instanceof IOwnerrentModule) {
                    ownerrentModule = (IOwnerrentModule) module;
                }
            }
        }
        return ownerrentModule;
    }

    /**
     * The HTTP module, the same as getU2HttpModule.
     */
    public static final IU2HttpModule getNetModule() {
        return getU2HttpModule();
    }

    /**
     * Same lazy lookup, under the key "IMarketHost". With no host registered, a stand-in host is
     * returned: its bottom bar is a detached view, so the list's bar animations have nothing to
     * move, and it opens pages through the app module.
     */
    public static final IMarketHost getHostModule() {
        if (null == hostModule) {
            if (null != serviceLocator) {
                CacheValue module = serviceLocator.resolve("IMarketHost", IMarketHost.class, null);
                if (module instanceof IMarketHost) {
                    hostModule = (IMarketHost) module;
                }
            }
        }
        // A registered host is cached and returned. Otherwise a new anonymous host is built on
        // every call and never stored, so a host registered later is still picked up, and each
        // returned host has its own bar view.
        if (hostModule == null) {
            return new IMarketHost() {
                private View bar;

                @Override
                public View getBottomBar() {
                    // Created on first use from AppGlobals.context, then reused for the life of
                    // this host object.
                    if (bar == null) {
                        bar = new View(AppGlobals.context);
                    }
                    return bar;
                }

                @Override
                public void openWebView(Activity activity, Intent intent) {
                    // The app module is looked up on each call; when none is registered the intent
                    // is not opened and nothing else happens.
                    if (getU2AppModule() != null) {
                        getU2AppModule().openWebView(activity, intent);
                    }
                }

                @Override
                public void openCameraRecognition(Activity activity, Intent intent) {
                    // Forwards to the app module's startCameraRecognition and does nothing when
                    // none is registered.
                    if (getU2AppModule() != null) {
                        getU2AppModule().startCameraRecognition(activity, intent);
                    }
                }

                // The flag is ignored; this host keeps no state.
                @Override
                public void setReturningFromChild(boolean returning) {
                }
            };
        }
        return hostModule;
    }

    @Override
    public void reportClick(String clickBaseUrl) {
        // TextUtils.isEmpty is true for both null and "", so an empty argument keeps the previous
        // value; a non-empty one becomes UrlConfig's base URL.
        if (!TextUtils.isEmpty(clickBaseUrl)) {
            UrlConfig.getInstance().setBaseUrl(clickBaseUrl);
        }
    }

    @Override
    public void reportExposure(String exposureBaseUrl) {
        // Under the same empty check, stores the address as UrlConfig's search base URL.
        if (!TextUtils.isEmpty(exposureBaseUrl)) {
            UrlConfig.getInstance().setSearchBaseUrl(exposureBaseUrl);
        }
    }

    @Override
    public void reportPageView(String pageViewBaseUrl) {
        // Stores the address as UrlConfig's config base URL.
        if (!TextUtils.isEmpty(pageViewBaseUrl)) {
            UrlConfig.getInstance().setConfigBaseUrl(pageViewBaseUrl);
        }
    }

    @Override
    public void reportShare(String shareBaseUrl) {
        // Stores the address as UrlConfig's external URL.
        if (!TextUtils.isEmpty(shareBaseUrl)) {
            UrlConfig.getInstance().setExternalUrl(shareBaseUrl);
        }
    }

    @Override
    public void reportCall(String data) {
        // Stores data as UrlConfig's common URL; an empty value is ignored, as in the methods
        // above.
        if (!TextUtils.isEmpty(data)) {
            UrlConfig.getInstance().setCommonUrl(data);
        }
    }

    @Override
    public void openVehicleDetail(Activity activity, Intent vehicleDetail) {
        // A null intent is ignored. setComponent replaces any target the caller set, so the intent
        // always opens VehicleDetailsActivity and keeps its extras. activity must not be null,
        // because ComponentName takes its package from it.
        // ActivityNavigator.startActivityWithSlide then starts the screen.
        if (vehicleDetail != null) {
            vehicleDetail.setComponent(new ComponentName(activity, VehicleDetailsActivity.class));
            ActivityNavigator.startActivityWithSlide(activity,vehicleDetail);
        }
    }
}
