/*
 * Stores server replies in the shared xUtils database keyed by URL, with one row per URL. The
 * context argument is ignored, and every instance uses AppBootstrap.db, so all instances see the
 * same rows.
 */
package com.selvovel.ownerrent.u2market.http;

import android.content.Context;
import android.util.Log;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.selvovel.modules.bean.URLCacheBean;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;

public class UrlCacheStore {
    private DbUtils db;

    /**
     * 构造函数
     */
    public UrlCacheStore(Context context) {
        Log.e("HttpCacheUtils", "Create cache");
        db = AppBootstrap.db;
    }

    /**
     * 根据url获取缓存
     *
     * @param url
     */
    public URLCacheBean findByUrl(String url) {
        // Null means either that no row exists for the URL or that a database error occurred,
        // which is printed and swallowed.
        URLCacheBean cache = null;
        try {
            cache = db.findFirst(Selector.from(URLCacheBean.class)
                    .where("url", "=", url));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }

    public void save(URLCacheBean cache) {
        try {
            URLCacheBean loadCache = db.findFirst(Selector.from(URLCacheBean.class)
                    .where("url", "=", cache.getUrl()));
            if (loadCache == null) {
                db.saveBindingId(cache);
            } else {
                // Copying the existing id makes saveOrUpdate overwrite that row instead of adding
                // a second row for the same URL.
                cache.setId(loadCache.getId());
                db.saveOrUpdate(cache);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
