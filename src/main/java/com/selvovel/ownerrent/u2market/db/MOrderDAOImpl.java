/*
 * Keeps a capped list of vId strings as MOrderBean rows in AppBootstrap.db through one lazily
 * created shared instance, and keeps MRemovedOrderDAOImpl's list in step. add refreshes the time
 * of a vId that is already stored; otherwise it saves the vId and drops it from the removed list.
 * remove and removeAll delete rows and record the vIds there. Two readers turn the table into
 * strings: getRequestParams gives the vIds oldest first, and getRequestOrderDateParams gives the
 * time strings in getAll order. Both return an empty string when the query fails.
 */
package com.selvovel.ownerrent.u2market.db;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.selvovel.commonlibraries.utils.DateUtils;
import com.selvovel.modules.db.LocalVehidleListBean;
import com.selvovel.modules.db.LocalVehicleListCache;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MOrderDAOImpl extends LocalVehicleListCache
{

	private static MOrderDAOImpl instance;

	private static MRemovedOrderDAOImpl removeDAO = MRemovedOrderDAOImpl.getInstance();

	public MOrderDAOImpl()
	{
		super();
	}

	public static MOrderDAOImpl getInstance()
	{
		if (instance == null)
		{
			instance = new MOrderDAOImpl();
		}
		return instance;
	}

	@Override
	public String getRequestParams()
	{
		List<? extends LocalVehidleListBean> orderList = getAll();
		if (orderList == null)
		{
			return "";
		}
		// Sorted by parsed time ascending, so a vId whose time add refreshed moves to the end.
		// Example: a at 09:00, b at 10:00, then add(a) at 11:00 gives "b,a".
		Collections.sort((List<MOrderBean>) (List) orderList, new Comparator<MOrderBean>()
		{
			@Override
			public int compare(MOrderBean o1, MOrderBean o2)
			{
				long creatTime1 = DateUtils.parseDefaultTime(o1.time);
				long creatTime2 = DateUtils.parseDefaultTime(o2.time);
				if (creatTime1 > creatTime2)
				{
					return 1;
				} else if (creatTime1 < creatTime2)
				{
					return -1;
				} else
				{
					return 0;
				}
			}
		});
		StringBuffer params = new StringBuffer();
		String div = "";
		for (MOrderBean order : (List<MOrderBean>) (List) orderList)
		{
			params.append(div).append(order.vId);
			div = ",";
		}
		return params.toString();
	}
	
	/**
	 * 获取所有的日期
	 */
	public String getRequestOrderDateParams()
	{
		List<? extends LocalVehidleListBean> orderList = getAll();
		if (orderList == null)
		{
			return "";
		}

		StringBuffer params = new StringBuffer();
		String div = "";
		// Times come out in getAll's descending id order, not in the time order getRequestParams
		// uses.
		for (MOrderBean order : (List<MOrderBean>) (List) orderList)
		{
			params.append(div).append(order.time);
			div = ",";
		}
		return params.toString();
	}

	@Override
	public boolean add(String vId)
	{
		boolean result = false;
		// Nothing happens at 100 or more rows, not even the time refresh for a vId that is already
		// stored.
		if (this.getCount() < 100)
		{
			if (this.isExist(vId))
			{
				try
				{
					// Rewrites the matching row with the current time; this path leaves result
					// false and does not touch the removed list.
					AppBootstrap.db.update(new MOrderBean(vId, DateUtils.getCurrentTime()), WhereBuilder.b("vId", "=",
							vId));
				} catch (DbException e)
				{
					e.printStackTrace();
				}
			} else
			{
				try
				{
					result = AppBootstrap.db.saveBindingId(new MOrderBean(vId, DateUtils.getCurrentTime()));
					// Runs once the save call returns without throwing, even if it reported false.
					removeDAO.remove(vId);
				} catch (DbException e)
				{
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	@Override
	public boolean remove(String vId)
	{
		boolean result = false;
		try
		{
			AppBootstrap.db.delete(MOrderBean.class, WhereBuilder.b("vId", "=", vId));
			removeDAO.add(vId);
			result = true;
		} catch (DbException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public int getCount()
	{
		int count = 0;
		try
		{
			count = (int) AppBootstrap.db.count(MOrderBean.class);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return count;
	}

	@Override
	public boolean isExist(String vId)
	{

		int count = 0;
		boolean isContain = false;
		try
		{
			count = (int) AppBootstrap.db.count(Selector.from(MOrderBean.class).where(WhereBuilder.b("vId", "=", vId)));

		} catch (DbException e)
		{
			e.printStackTrace();
		}

		if (count > 0)
		{
			isContain = true;
		}
		return isContain;
	}

	@Override
	public boolean removeAll(String[] vIds)
	{
		boolean result = false;
		if (vIds == null || vIds.length == 0)
		{
			return result;
		}
		// Chains one equality per vId with OR: {"a","b"} becomes vId = a OR vId = b, removed in
		// one delete.
		WhereBuilder wb = null;
		for (int i = 0; i < vIds.length; i++)
		{
			if (i == 0)
			{
				wb = WhereBuilder.b("vId", "=", vIds[i]);
			} else
			{
				wb = wb.or("vId", "=", vIds[i]);
			}
		}
		try
		{
			AppBootstrap.db.delete(MOrderBean.class, wb);
			// Records every input vId as removed, including ones that had no row.
			removeDAO.addAll(vIds);
			result = true;
		} catch (DbException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public List<? extends LocalVehidleListBean> getAll()
	{
		List<? extends LocalVehidleListBean> list = null;
		try
		{
			list = AppBootstrap.db.findAll(Selector.from(MOrderBean.class).orderBy("id", true)); // 倒序排列
		} catch (DbException e)
		{
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public boolean addAll(String[] vIdArr)
	{
		for (int i = 0; i < vIdArr.length; i++)
		{
			this.add(vIdArr[i]);
		}
		return false;
	}

	@Override
	public void clear()
	{
		try
		{
			AppBootstrap.db.deleteAll(MOrderBean.class);
		} catch (DbException e)
		{
			e.printStackTrace();
		}
	}
}
