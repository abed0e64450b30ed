/*
 * Database row for MOrderDAOImpl: a vId plus the time string of its latest add.
 */
package com.selvovel.ownerrent.u2market.db;

import com.selvovel.modules.db.LocalVehidleListBean;

public class MOrderBean extends LocalVehidleListBean
{
	public MOrderBean() {
	}
	
	public MOrderBean(String vId, String time) {
		this.vId = vId;
		this.time = time;
	}
	
	
}
