/*
 * Loads an image from a URI string into an ImageView through Glide, with an optional cross-fade,
 * placeholder and circular crop, and caches the transformed result on disk. loadImage forwards
 * straight to displayImage, and its cornerSwitch flag selects the circle crop.
 */
package com.selvovel.ownerrent.u2market.impl;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selvovel.modules.common.IImageLoaderModule;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;
import com.selvovel.ownerrent.u2market.util.CircleCrop;

public class ImageLoaderImpl implements IImageLoaderModule {
    @Override
    public void displayImage(ImageView imageView, String uri, Drawable placeholderImageRef,
                             boolean isCrossFade, boolean isCirclePicture) {

        // The request is built on the application context, not the view's, so Glide ties it to the
        // application's lifecycle rather than to an activity's.
        DrawableTypeRequest<String> dri = Glide.with(AppBootstrap.appContext)
                .load(uri);

        if (isCrossFade) {
            dri.crossFade(); // 开启交叉淡出动画
        } else {
            dri.dontAnimate(); // 去除交叉淡出动画
        }

        // A null placeholder leaves the view with no placeholder while the image loads.
        if (placeholderImageRef != null) {
            dri.placeholder(placeholderImageRef);
        }
        if (isCirclePicture) {
            dri.transform(new BitmapTransformation[] { new CircleCrop(AppBootstrap.appContext)});
        }

        // RESULT caches the final transformed image, so a circle-cropped picture is stored already
        // cropped.
        dri.diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into((imageView));
    }

    @Override
    public void loadImage(ImageView imageView, String uri, Drawable placeholder, boolean showAnimation, boolean cornerSwitch) {
        displayImage(imageView, uri, placeholder, showAnimation, cornerSwitch);
    }
}
