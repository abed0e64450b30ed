package com.selvovel.ownerrent.u2market.db;

import com.selvovel.modules.db.LocalVehidleListBean;

/**
 * A vehicle id with the time it was added (Vehicle ids the user has looked at, newest first).
 */
public class MSeenBean extends LocalVehidleListBean
{
	public MSeenBean() {
	}

	public MSeenBean(String vId, String time) {
		this.vId = vId;
		this.time = time;
	}
}
