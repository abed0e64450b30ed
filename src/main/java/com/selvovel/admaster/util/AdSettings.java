package com.selvovel.admaster.util;

import com.selvovel.ads.utils.ClickUtils;

/**
 * Ad settings of the older SDK generation. Click blocking is the newer generation's double-tap
 * guard (ads.utils.ClickUtils): a click within 1 s of the last accepted one is blocked.
 */
public class AdSettings {
    private static final AdSettings INSTANCE = new AdSettings();

    public static AdSettings getInstance() {
        return INSTANCE;
    }

    public boolean isClickBlocked() {
        return ClickUtils.get().isFastClick();
    }
}
