/*
 * Keeps one cache row per description in the shared xUtils database, either inserting a new row or
 * overwriting the existing one. The context argument is ignored, and AppBootstrap.db is used.
 */
package com.selvovel.ownerrent.u2market.util;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.selvovel.modules.bean.LocalCacheBean;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;

public class LocalCacheStore  {

	/**
	 * 数据库访问对象
	 */
	private DbUtils db;

	/**
	 * 构造函数
	 * @param context
	 */
	public LocalCacheStore(Context context) {
		db = AppBootstrap.db;
	}
	
	/**
	 * 保存缓存
	 * 
	 * @param cache
	 */
	public void save(LocalCacheBean cache) {
		LocalCacheBean loadCache;
		try {
			loadCache = findByDesc(cache.getDesc());
            if (loadCache == null) {
                System.out.println("往数据库中插入新数据");
                db.saveBindingId(cache);
            } else {
                System.out.println("保存或更新数据" + loadCache.getId());
                // Reusing the found row's id makes saveOrUpdate replace that row rather than add a
                // duplicate description.
                cache.setId(loadCache.getId());
                db.saveOrUpdate(cache);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 通过描述字段查找缓存
	 * @param desc
	 * @return
	 */
	public LocalCacheBean findByDesc(String desc) {
		// Null stands for both no matching row and a database error, which is printed.
		LocalCacheBean cache = null;
		try {
			cache = db.findFirst(Selector.from(LocalCacheBean.class)
					.where("desc", "=", desc));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cache;
	}

}
