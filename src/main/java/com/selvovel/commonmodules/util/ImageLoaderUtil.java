/*
 * Forwards image loads to the utils module and does nothing when getUtilsModule() returns null.
 * The two-argument form uses the default hot-brand drawable as the placeholder and reads it
 * through AppContextHolder.context, which must already be set.
 */
package com.selvovel.commonmodules.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.selvovel.commonlibraries.router.impl.CommonLibModuleImpl;
import com.selvovel.commonmodules.CommonModulesRes;

public class ImageLoaderUtil {
    public static void loadImage(final ImageView imageView, String url) {
        if (CommonLibModuleImpl.getUtilsModule() != null) {
            CommonLibModuleImpl.getUtilsModule().loadImage(imageView, url,
                    AppContextHolder.context.getResources().getDrawable(CommonModulesRes.drawable.icon_hotbrand_default),
                    true, false);
        }
    }

    /**
     * Takes the caller's placeholder and passes false for both flags, where the other overload
     * passes true for the first.
     */
    public static void loadImage(final ImageView imageView, String url, Drawable placeholder) {
        if (CommonLibModuleImpl.getUtilsModule() != null) {
            CommonLibModuleImpl.getUtilsModule().loadImage(imageView, url, placeholder, false, false);
        }
    }
}
