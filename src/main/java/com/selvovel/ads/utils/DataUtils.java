package com.selvovel.ads.utils;

import android.text.TextUtils;

import com.selvovel.ads.bean.response.AdBean;

public class DataUtils {

    /**
     * An ad can be shown when it has a first creative with an image URL.
     */
    public static boolean checkAdValid(AdBean ad) {
        return ad != null && ad.getAdm() != null && ad.getAdm().size() > 0
                && ad.getAdm().get(0) != null && !TextUtils.isEmpty(ad.getAdm().get(0).getImg());
    }
}
