package com.selvovel.ownerrent.u2market.db;

import com.selvovel.modules.db.LocalVehidleListBean;

/**
 * A vehicle id with the time it was added (Ids removed from the collected list).
 */
public class MRemovedCollectBean extends LocalVehidleListBean
{
	public MRemovedCollectBean() {
	}

	public MRemovedCollectBean(String vId, String time) {
		this.vId = vId;
		this.time = time;
	}
}
