/*
 * An image loading service that U2MarketModuleImpl finds under the key IImageLoaderModule; both
 * methods take a target view, an address, a placeholder drawable, an animation flag and a corner
 * flag.
 */
package com.selvovel.modules.common;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.selvovel.d.cache.CacheValue;

public interface IImageLoaderModule extends CacheValue {
    /**
     * 加载图片
     */
    void displayImage(ImageView view, String imgUrl, Drawable defaultLoadingPic, boolean showAnimation, boolean cornerSwitch);

    /**
     * The same as displayImage.
     */
    void loadImage(ImageView view, String imgUrl, Drawable defaultLoadingPic, boolean showAnimation, boolean cornerSwitch);
}
