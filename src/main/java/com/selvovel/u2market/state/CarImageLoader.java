/*
 * Forwards image requests to the image loader module, with a placeholder drawable and two boolean
 * flags chosen per method. When the module is absent, each call returns without loading anything.
 * Placeholders are resolved through AppGlobals.context, so AppGlobals.initialize must have run
 * first.
 */
package com.selvovel.u2market.state;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;

/**
 * 图片加载工具类
 */
public class CarImageLoader {
    
    public CarImageLoader() {
    }

    public static void loadCarImage(ImageView imageView, String url) {
        if (U2MarketModuleImpl.getImageLoaderModule() != null) {
            // Same call as loadImage, except that the placeholder is a fixed drawable resource.
            U2MarketModuleImpl.getImageLoaderModule().loadImage(imageView, url, AppGlobals.context.getResources().getDrawable(AppResources.ResDrawable.icon_new_car_loding_default), false, false);
        }
    }

    public static void loadHotBrandImage(ImageView imageView, String url) {
        if (U2MarketModuleImpl.getImageLoaderModule() != null) {
            // Differs from loadCarImage in its placeholder and in passing true as the first flag.
            U2MarketModuleImpl.getImageLoaderModule().loadImage(imageView, url, AppGlobals.context.getResources().getDrawable(AppResources.ResDrawable.icon_hotbrand_default), true, false);
        }
    }

    public static void loadImage(ImageView imageView, String url, Drawable placeholder) {
        if (U2MarketModuleImpl.getImageLoaderModule() != null) {
            U2MarketModuleImpl.getImageLoaderModule().loadImage(imageView, url, placeholder, false, false);
        }
    }

    /**
     * 根据资源ID加载图片
     * @param imageView 目标图片视图
     * @param url 图片URL
     * @param placeholderRes 占位图资源ID
     */
    public static void loadImageWithResource(ImageView imageView, String url, int placeholderRes) {
        // The drawable is resolved before loadImage checks for the module, so a bad resource id
        // throws even when no loader is present.
        Drawable placeholder = AppGlobals.context.getResources().getDrawable(placeholderRes);
        loadImage(imageView, url, placeholder);
    }

    /**
     * 加载图片并设置标记
     * @param imageView 目标图片视图
     * @param url 图片URL
     * @param placeholder 占位图
     */
    public static void loadImageWithFlags(ImageView imageView, String url, Drawable placeholder) {
        if (U2MarketModuleImpl.getImageLoaderModule() != null) {
            // The only method here that passes true as the second flag.
            U2MarketModuleImpl.getImageLoaderModule().loadImage(imageView, url, placeholder, false, true);
        }
    }
}
