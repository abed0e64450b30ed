/*
 * Forwards page and event statistics to the module returned by
 * U2MarketModuleImpl.getStatUmengModule(), and does nothing while that returns null. The module is
 * looked up again on each call, so each method uses whatever module is registered at that moment.
 * The method name does not choose the target: trackEventWithPage and trackEventOnly both reach
 * trackPageEvent, while trackEvent and trackPageView both reach trackEvent.
 */
package com.selvovel.u2market.filter2;

import android.content.Context;

import com.selvovel.modules.impl.U2MarketModuleImpl;

public class TrackHelper {
    /**
     * 页面访问统计
     * @param pageId    页面唯一标识
     */
    public static void trackPage(Context context, String pageId) {
        if (U2MarketModuleImpl.getStatUmengModule() != null) {
            U2MarketModuleImpl.getStatUmengModule().trackPage(context, pageId);
        }
    }
    /**
     * 事件统计
     * @param eventId EventId
     */
    public static void trackEvent(String eventId, Context context) {
        if (U2MarketModuleImpl.getStatUmengModule() == null) {
            return;
        }
        // Arguments are passed on in the module's (context, id) order, the reverse of this
        // method's.
        U2MarketModuleImpl.getStatUmengModule().trackEvent(context, eventId);
    }

    public static void trackEventWithPage(String eventId, Context context) {
        if (U2MarketModuleImpl.getStatUmengModule() == null) {
            return;
        }
        U2MarketModuleImpl.getStatUmengModule().trackPageEvent(context, eventId);
    }

    public static void trackEventOnly(String eventId, Context context) {
        if (U2MarketModuleImpl.getStatUmengModule() == null) {
            return;
        }
        U2MarketModuleImpl.getStatUmengModule().trackPageEvent(context, eventId);
    }


    public static void trackPageView(String cn_id, Context context) {
        if (U2MarketModuleImpl.getStatUmengModule() == null) {
            return;
        }
        U2MarketModuleImpl.getStatUmengModule().trackEvent(context, cn_id);
    }
}
