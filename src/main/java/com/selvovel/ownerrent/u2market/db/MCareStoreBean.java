/*
 * Database row for MCareStoreDAOImpl holding a vId and the time string set when it is added.
 */
package com.selvovel.ownerrent.u2market.db;

import com.selvovel.modules.db.LocalVehidleListBean;

public class MCareStoreBean extends LocalVehidleListBean
{
	public MCareStoreBean() {
	}

	public MCareStoreBean(String vId, String time) {
		this.vId = vId;
		this.time = time;
	}
}
