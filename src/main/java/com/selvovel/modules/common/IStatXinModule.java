package com.selvovel.modules.common;

import com.selvovel.d.cache.CacheValue;

/**
 * Resolved under the key "IStatXinModule". params is one string, so callers encode any structure
 * themselves.
 */
public interface IStatXinModule extends CacheValue {
    /**
     * onEvent
     * @param eventId 事件编号标签
     * @param params 参数
     */
    void onEvent(String eventId, String params);

    /**
     * onEventWithLabel
     * @param eventId 事件编号标签
     * @param eventLabel 事件名称标签
     * @param params 参数
     */
    void onEventWithLabel(String eventId, String eventLabel, String params);

    /**
     * onPageView
     * @param pageName 页面名称标签
     * @param params 参数
     */
    void onPageView(String pageName, String params);

    /**
     * The same as onEvent: eventId is the category, params the label.
     */
    void reportClick(String eventId, String params);

    /**
     * The same as onEventWithLabel.
     */
    void onEventWithValue(String eventId, String eventLabel, String params);

    /**
     * The same as onPageView.
     */
    void recordPageEvent(String pageName, String params);
}
