package com.selvovel.ads.utils;

import com.selvovel.ads.data.DataConfig;

public class DensityUtils {

    /**
     * Pixel size of a dimension resource, read through the SDK's context.
     */
    public static int getPixel(int dimenId) {
        if (DataConfig.appContext == null) {
            return 0;
        }
        return DataConfig.appContext.getResources().getDimensionPixelSize(dimenId);
    }
}
