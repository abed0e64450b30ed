package com.selvovel.ownerrent.u2market.db;

import com.selvovel.modules.db.LocalVehidleListBean;

/**
 * A vehicle id with the time it was added (Ids removed from the order list).
 */
public class MRemovedOrderBean extends LocalVehidleListBean
{
	public MRemovedOrderBean() {
	}

	public MRemovedOrderBean(String vId, String time) {
		this.vId = vId;
		this.time = time;
	}
}
