/*
 * Database row for MCollectDAOImpl holding a vId and the time string stamped when it was stored.
 */
package com.selvovel.ownerrent.u2market.db;

import com.selvovel.modules.db.LocalVehidleListBean;

public class MCollectBean extends LocalVehidleListBean
{
	public MCollectBean() {
	}

	public MCollectBean(String vId, String time)
	{
		this.vId = vId;
		this.time = time;
	}
	
}
