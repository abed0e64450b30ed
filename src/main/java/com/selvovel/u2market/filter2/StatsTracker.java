/*
 * Forwards statistics events to the stats module from U2MarketModuleImpl, dropping them silently
 * when that module is null.
 */
package com.selvovel.u2market.filter2;

import com.selvovel.modules.impl.U2MarketModuleImpl;

public class StatsTracker {
    /**
     * 统计事件
     */
    public static void trackEvent(String category, String label) {
        if (U2MarketModuleImpl.getStatXinModule() != null) {
            U2MarketModuleImpl.getStatXinModule().onEvent(category, label);
        }
    }

    /**
     * 统计事件
     */
    public static void trackEventWithValue(String category, String label, String value) {
        // Same null rule; the value travels alongside the label.
        if (U2MarketModuleImpl.getStatXinModule() != null) {
            U2MarketModuleImpl.getStatXinModule().onEventWithValue(category, label, value);
        }
    }

}
