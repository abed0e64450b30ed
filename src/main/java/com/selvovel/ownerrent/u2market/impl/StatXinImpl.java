/*
 * Sends page-view and action events through EventSender. Every event method ends in
 * onEventWithLabel and every page method ends in onPageView; onEvent and reportClick pass a null
 * label.
 */
package com.selvovel.ownerrent.u2market.impl;

import com.selvovel.modules.common.IStatXinModule;
import com.selvovel.ownerrent.u2market.util.EventSender;

public class StatXinImpl implements IStatXinModule {
    @Override
    public void onEvent(String pageId, String actionId) {
        onEventWithLabel(pageId, actionId, null);
    }

    @Override
    public void onEventWithLabel(String pageId, String actionId, String label) {
        EventSender.sendEvent(pageId, actionId, label);
    }

    @Override
    public void onPageView(String pageId, String refId) {
        EventSender.sendPageEvent(pageId, refId);
    }

    @Override
    public void reportClick(String pageId, String actionId) {
        onEvent(pageId, actionId);
    }

    @Override
    public void onEventWithValue(String pageId, String actionId, String label) {
        // The third argument is sent as the event label.
        onEventWithLabel(pageId, actionId, label);
    }

    @Override
    public void recordPageEvent(String pageId, String refId) {
        onPageView(pageId, refId);
    }
}
