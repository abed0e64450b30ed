package com.selvovel.modules.common;

import android.content.Context;

import com.selvovel.d.cache.CacheValue;

/**
 * Resolved by U2MarketModuleImpl under the key "IStatUmengModule"; the getter returns null when
 * nothing matching is registered.
 */
public interface IStatUmengModule extends CacheValue {
    /**
     * umeng onEvent
     * @param context 上下文
     * @param eventId 事件编号标签
     */
    void onEvent(Context context, String eventId);

    /**
     * umeng onPageStart
     * @param context 上下文
     * @param pageName 页面名称
     */
    void onPageStart(Context context, String pageName);

    /**
     * umeng onPageEnd
     * @param context 上下文
     * @param pageName 页面名称
     */
    void onPageEnd(Context context, String pageName);

    /**
     * The same as onEvent.
     */
    void reportClick(Context context, String eventId);

    /**
     * The same as onEvent.
     */
    void trackEvent(Context context, String eventId);

    /**
     * The same as onEvent, for events tied to a page.
     */
    void trackPageEvent(Context context, String eventId);

    /**
     * The same as onPageStart.
     */
    void trackPage(Context context, String pageName);
}
