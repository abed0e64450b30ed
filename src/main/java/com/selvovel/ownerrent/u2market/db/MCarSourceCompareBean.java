/*
 * Database row holding a vId and the time string that MCarSourceCompareDAOImpl stamps on it when
 * added; toString prints id, vId and time.
 */
package com.selvovel.ownerrent.u2market.db;

import com.selvovel.modules.db.LocalVehidleListBean;

public class MCarSourceCompareBean extends LocalVehidleListBean
{
	
	public MCarSourceCompareBean(String vId, String time)
	{
		this.vId = vId;
		this.time = time;
	}
	
	public MCarSourceCompareBean() {
	}

	@Override
	public String toString()
	{
		return "MCarSourceCompareBean [id=" + id + ", vId=" + vId + ", time=" + time + "]";
	}

}
