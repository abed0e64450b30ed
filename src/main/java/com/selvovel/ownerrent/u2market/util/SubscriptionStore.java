/*
 * Stores subscriptions in the shared xUtils database, one row per subid, and checks whether a
 * given filter string is already stored. saveFilter turns a filter into its string form and saves
 * it under a subid.
 */
package com.selvovel.ownerrent.u2market.util;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.modules.bean.SubscriptionLocal;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;

public class SubscriptionStore {

	private DbUtils db;

	public SubscriptionStore() {
		db= AppBootstrap.db;
	}

	/**
	 * 插入或修改车系订阅
	 * 
	 * @param local
	 */
	public void save(SubscriptionLocal local) {
		SubscriptionLocal subscription = null;
		try {
			subscription = db.findFirst(Selector.from(SubscriptionLocal.class)
					.where("subid", "=", local.getSubid()));

			if (subscription == null) {
				AppBootstrap.db.saveBindingId(local);
			} else {
				// An existing row with the same subid is deleted and a new one inserted, so the
				// saved row gets a fresh id instead of keeping the old one.
				AppBootstrap.db.delete(subscription);
				AppBootstrap.db.saveBindingId(local);

			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 判断搜索关键字是否存在
	 * 
	 * @param subinfo
	 * @return
	 */
	public boolean existsBySubinfo(String subinfo) {
		SubscriptionLocal subscription;
		try {
			subscription = db.findFirst(Selector.from(SubscriptionLocal.class).where("subinfo", "=", subinfo));
			// false results only when the lookup finds no row with this subinfo.
			if (subscription == null) {
				return false;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * 保存搜索条件
	 * 
	 * @param subid
	 * @param filter
	 */
	public void saveFilter(String subid, FilteUIBean filter) {
		SubscriptionLocal local = new SubscriptionLocal();
		local.setSubid(subid);
		local.setSubinfo(filter.getFilterUIBeanString());

		save(local);

	}
}
