/*
 * Thin wrapper over MobclickAgent for custom events and page timing. Events are skipped in
 * debuggable builds, but page calls are not.
 */
package com.selvovel.ownerrent.u2market.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.selvovel.ownerrent.u2market.bean.JsonUmEventBean;
import com.selvovel.u2market.filter2.DeviceUtils2;

public class UmengTracker {

    public static void onEvent(Context context, String event,JsonUmEventBean jsUmEvent){
        if (!DeviceUtils2.isDebuggable()) {// 不统计debug状态的数据
            // A supplied event bean takes precedence: its point is reported and the event name is
            // ignored.
            if (jsUmEvent != null) {
                MobclickAgent.onEvent(context, jsUmEvent.getPoint());
            } else {
                MobclickAgent.onEvent(context, event);
            }
        }
    }

    public static void checkEvent(Context context, String event, JsonUmEventBean jsUmEvent){
        if (jsUmEvent == null) {
            JsonUmEventBean errorJsUm = new JsonUmEventBean();
            errorJsUm.setIndex("1");
            errorJsUm.setDesc("无该event");
        }
    }

    /**
     * 页面结束
     */
    public static void pageEnd(String pageName, Context context) {
        // The context is unused; MobclickAgent times the page between onPageStart and this call
        // for the same page name.
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * 页面开始
     */
    public static void pageStart(String pageName, Context context) {
        MobclickAgent.onPageStart(pageName);
    }
}
