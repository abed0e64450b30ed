/*
 * Database row holding a vId and a time string; xUtils builds the rows it reads back through the
 * empty constructor.
 */
package com.selvovel.ownerrent.u2market.db;

import com.selvovel.modules.db.LocalVehidleListBean;

public class MRemovedCareStoreBean extends LocalVehidleListBean
{
	public MRemovedCareStoreBean() {
	}

	public MRemovedCareStoreBean(String vId, String time) {
		this.vId = vId;
		this.time = time;
	}
}
