/*
 * Keeps a bounded in-memory history of page events and reports each page visit to the stat module
 * when one is registered. trackPage names the newest event, reusing an unnamed one, and stamps it
 * with a per-process session id and a running sequence number. It serialises that event with Gson,
 * prunes unnamed events and sends both the single event and the whole history. The list itself is
 * not synchronized; only reporting and the sequence increment run under the class lock.
 */
package com.selvovel.u2market.filter2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvovel.modules.bean.PageEvent;
import com.selvovel.modules.bean.PageSessionEvent;
import com.selvovel.modules.bean.ParamsEvent;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.state.AppGlobals;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面事件追踪
 */
public class PageEventTracker {

    /**
     * Holder idiom: the instance is created when getInstance first touches Holder, and JVM class
     * initialisation makes that creation happen once.
     */
    private static class Holder {
        private static final PageEventTracker instance = new PageEventTracker();
    }

    public static PageEventTracker getInstance() {
        return Holder.instance;
    }

    /**
     * Starts at 1 and increases after every trackPage, whether or not a stat module is present.
     */
    private static long sequence = 1;
    private static String sessionId;
    /**
     * History cap: once 200 events are held, the oldest is dropped before a new one is added.
     */
    private static int maxEvents = 200;
    private List<PageEvent> pageEvents = new ArrayList<>();
    private final Gson gson = new Gson();

    private PageEventTracker() {

    }

    public PageEvent appendEvent() {
        if (pageEvents.size() >= maxEvents) {
            pageEvents.remove(0);
        }
        PageEvent aEvent = new PageEvent();
        pageEvents.add(aEvent);
        // Returns the event just added.
        return pageEvents.get(pageEvents.size() - 1);
    }

    /**
     * 最后一个事件的page为空则复用，否则新建
     */
    public PageEvent lastOrNewEvent() {
        PageEvent lastEvent;
        if (pageEvents.size() == 0) {
            lastEvent = appendEvent();
        } else {
            lastEvent = pageEvents.get(pageEvents.size() - 1);
            // An unnamed last event is reused, so repeated calls without naming one do not pile up
            // blank events.
            if (!TextUtils.isEmpty(lastEvent.getPage())) {
                lastEvent = appendEvent();
            }
        }
        return lastEvent;
    }

    public void trackPage(String pageName) {
        PageEvent lastEvent = lastOrNewEvent();
        lastEvent.page(pageName);
        if (lastEvent.getParams() == null) {
            lastEvent.params(new ParamsEvent());
        }
        //在app有生之年只配置一次
        if (TextUtils.isEmpty(sessionId)) {
            // The session id is the MD5 of the user id followed by the current millis; it is set
            // on the first call and kept for the life of the process.
            sessionId = Md5Utils.md5(AppGlobals.userId + System.currentTimeMillis());
        }
        PageSessionEvent pse = new PageSessionEvent(sequence, sessionId, lastEvent);
        // Serialised before pruning, so the single-event payload carries the event just named.
        String json = gson.toJson(pse);

        // 删除page为空的event
        for (int i = 0; i < pageEvents.size() - 1; i++) {
            if (TextUtils.isEmpty(pageEvents.get(i).getPage())) {
                pageEvents.remove(i);
                i--;
            }
        }

        String ets = gson.toJson(pageEvents);
        synchronized (PageEventTracker.class) {
            if (U2MarketModuleImpl.getStatXinModule() != null) {
                // Two separate calls: the first carries the single-event JSON, the second the full
                // history JSON.
                U2MarketModuleImpl.getStatXinModule().recordPageEvent(json, null);
                U2MarketModuleImpl.getStatXinModule().recordPageEvent(null, ets);
            }
            sequence++;
        }
    }
}
