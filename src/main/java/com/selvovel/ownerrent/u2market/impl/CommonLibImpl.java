/*
 * Serves the common modules by forwarding to the market side. Request parameters come from
 * RequestParams2; the device id, context and builders come from AppBootstrap's static fields;
 * images and HTTP go through U2MarketModuleImpl. request wraps the host's HttpCallback so that
 * every result reaches the caller's BaseStatusView through its single onSuccess method.
 */
package com.selvovel.ownerrent.u2market.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.selvovel.commonlibraries.router.ICommonLibHttpModule;
import com.selvovel.commonlibraries.router.ICommonLibUtilsModule;
import com.selvovel.commonlibraries.view.BaseStatusView;
import com.selvovel.modules.bean.UrlBean;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;
import com.selvovel.u2market.filter2.RequestParams2;

import java.util.TreeMap;

/**
 * The host's utilities and requests for the common modules (brand and city choice), handed to
 * CommonLibModuleImpl by AppBootstrap: the market's request parameters, image loader and HTTP
 * module. A request's answer text goes to the status view's onSuccess; a failure comes with
 * success false, the error's message and its code.
 */
public class CommonLibImpl implements ICommonLibUtilsModule, ICommonLibHttpModule {

    @Override
    public TreeMap<String, String> getCommonParams() {
        return RequestParams2.commonParams();
    }

    @Override
    public TreeMap<String, String> getExtraParams() {
        // Copied into a new map, so callers can add or remove keys without changing
        // AppBootstrap.extraMap.
        return new TreeMap<>(AppBootstrap.extraMap);
    }

    @Override
    public TreeMap<String, String> getHotBrandParams() {
        // Hot brand requests use the same common parameters as the other requests.
        return RequestParams2.commonParams();
    }

    @Override
    public String getDeviceId() {
        return AppBootstrap.deviceUuid;
    }

    @Override
    public void setViewAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    @Override
    public void loadImage(ImageView imageView, String imgUrl, Drawable drawable, boolean isCut, boolean isCutSquare) {
        if (U2MarketModuleImpl.getImageLoaderModule() != null) {
            // Does nothing when no image loader module is set; the module is fetched again after
            // the check rather than kept in a local.
            U2MarketModuleImpl.getImageLoaderModule().loadImage(imageView, imgUrl, drawable, isCut, isCutSquare);
        }
    }

    @Override
    public void showToast(String msg) {
        // Uses the application context, so a toast can be shown without an Activity.
        Toast.makeText(AppBootstrap.appContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Class getAppClass() {
        return AppBootstrap.appContext.getClass();
    }

    @Override
    public StringBuilder buildUrl() {
        // Returns the shared builder itself, not a copy, so anything appended through it stays in
        // AppBootstrap.urlBuilder for later callers.
        return AppBootstrap.urlBuilder;
    }

    @Override
    public StringBuilder buildQuery() {
        // Shares its builder the same way as buildUrl, here AppBootstrap.referrerBuilder.
        return AppBootstrap.referrerBuilder;
    }

    @Override
    public Context getAppContext() {
        return AppBootstrap.appContext;
    }

    @Override
    public void request(Context context, UrlBean url, TreeMap<String, String> params, final BaseStatusView statusView) {
        U2MarketModuleImpl.getU2HttpModule().request(context, url, params, new HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int dataFrom, String response, String tag) {
                // dataFrom and tag are dropped; only the response text is passed on.
                statusView.onSuccess(response, true, "", 0);
            }

            @Override
            public void onFailure(int code, Exception exception, String invokeUrl, String invokeParams) {
                // A null exception gives an empty message rather than a NullPointerException.
                statusView.onSuccess(null, false, exception == null ? "" : exception.getMessage(), code);
            }
        });
    }
}
