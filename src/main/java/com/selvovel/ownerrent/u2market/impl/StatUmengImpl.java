/*
 * Forwards analytics events and page starts and ends to Umeng through UmengTracker and
 * MobclickAgent. Event ids are looked up in the AppBootstrap.umengEvents map. Each alias method
 * ends in onEvent or onPageStart.
 */
package com.selvovel.ownerrent.u2market.impl;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.selvovel.modules.common.IStatUmengModule;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;
import com.selvovel.ownerrent.u2market.bean.JsonUmEventBean;
import com.selvovel.ownerrent.u2market.util.UmengTracker;

public class StatUmengImpl implements IStatUmengModule {

    @Override
    public void onEvent(Context context, String eventId) {
        // 友盟
        if (AppBootstrap.umengEvents != null) {
            // Nothing is tracked until that map is loaded. An id missing from the map passes a
            // null bean to both tracker calls.
            JsonUmEventBean umEvent = AppBootstrap.umengEvents.get(eventId);
            UmengTracker.onEvent(context, eventId, umEvent);
            UmengTracker.checkEvent(context, eventId, umEvent);
        }
    }

    @Override
    public void onPageStart(Context context, String pageId) {
        // The tracker's page start runs before MobclickAgent.onResume, and page end runs before
        // onPause.
        UmengTracker.pageStart(pageId, context);
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPageEnd(Context context, String pageId) {
        UmengTracker.pageEnd(pageId, context);
        MobclickAgent.onPause(context);
    }

    @Override
    public void reportClick(Context context, String eventId) {
        onEvent(context, eventId);
    }

    @Override
    public void trackEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    @Override
    public void trackPageEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    @Override
    public void trackPage(Context context, String pageId) {
        // This starts a page only; the caller still has to call onPageEnd for the matching pause.
        onPageStart(context, pageId);
    }
}
