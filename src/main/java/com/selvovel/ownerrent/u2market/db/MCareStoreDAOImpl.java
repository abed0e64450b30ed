/*
 * Keeps a list of vId strings as MCareStoreBean rows in AppBootstrap.db through one lazily created
 * shared instance, and mirrors every change into the list held by MRemovedCareStoreDAOImpl. Adding
 * a vId stores it with the current time and drops it from that list. Removing one or many vIds
 * deletes the rows and records the same vIds there. add skips duplicates and stops at 100 rows,
 * and getRequestParams returns the stored vIds oldest first, joined by commas. A DbException is
 * printed and reported as false, 0 or null.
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

public class MCareStoreDAOImpl extends LocalVehicleListCache
{

	private static MCareStoreDAOImpl instance;

	/**
	 * Obtained once when this class loads and shared by add, remove and removeAll, so both tables
	 * change together.
	 */
	private static MRemovedCareStoreDAOImpl removedDAO = MRemovedCareStoreDAOImpl.getInstance();

	public MCareStoreDAOImpl()
	{
		super();
	}

	public static MCareStoreDAOImpl getInstance()
	{
		if (instance == null)
		{
			instance = new MCareStoreDAOImpl();
		}
		return instance;
	}

	/**
	 * 获取已关注的id列表
	 */
	@Override
	public String getRequestParams()
	{
		List<? extends LocalVehidleListBean> careStoreList = getAll();
		if (careStoreList == null)
		{
			return null;
		}

		// getAll hands rows back by descending id, and sorting by parsed time makes the output
		// oldest first; rows stamped 10:05 (x) and 09:30 (y) give "y,x".
		Collections.sort((List<MCareStoreBean>) (List) careStoreList, new Comparator<MCareStoreBean>()
		{
			@Override
			public int compare(MCareStoreBean lhs, MCareStoreBean rhs)
			{
				long creatTime1 = DateUtils.parseDefaultTime(lhs.time);
				long creatTime2 = DateUtils.parseDefaultTime(rhs.time);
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
		for (MCareStoreBean careStore : (List<MCareStoreBean>) (List) careStoreList)
		{
			params.append(div).append(careStore.vId);
			div = ",";
		}
		return params.toString();
	}

	/**
	 * 添加已关注的id
	 */
	@Override
	public boolean add(String vId)
	{
		boolean result = false;
		// At 100 or more rows a new vId is refused and false is returned; nothing older is
		// evicted.
		if (this.getCount() < 100)
		{
			if (!this.isExist(vId))
			{
				try
				{
					result = AppBootstrap.db.saveBindingId(new MCareStoreBean(vId, DateUtils.getCurrentTime()));
					// Runs once the save call returns without throwing, even if it reported false;
					// a DbException skips it.
					removedDAO.remove(vId);
				} catch (DbException e)
				{
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * 移除已关注的id
	 */
	@Override
	public boolean remove(String vId)
	{
		boolean result = false;
		try
		{
			AppBootstrap.db.delete(MCareStoreBean.class, WhereBuilder.b("vId", "=", vId));
			// Runs after any delete that does not throw, whether or not a row with this vId
			// existed.
			removedDAO.add(vId);
			result = true;
		} catch (DbException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取关注数量
	 */
	@Override
	public int getCount()
	{
		int count = 0;
		try
		{
			count = (int) AppBootstrap.db.count(MCareStoreBean.class);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * 验证是否存在
	 */
	@Override
	public boolean isExist(String vId)
	{

		int count = 0;
		boolean isContain = false;
		try
		{
			count = (int) AppBootstrap.db.count(Selector.from(MCareStoreBean.class).where(WhereBuilder.b("vId", "=",
					vId)));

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

	/**
	 * 移除已关注的id
	 */
	@Override
	public boolean removeAll(String[] vIds)
	{
		boolean result = false;
		if (vIds == null || vIds.length == 0)
		{
			return result;
		}
		// Chains one equality per vId with OR, so {"a","b","c"} becomes vId = a OR vId = b OR vId
		// = c in one delete.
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
			AppBootstrap.db.delete(MCareStoreBean.class, wb);
			// Passes the full input array, including vIds that had no row, to the removed list.
			removedDAO.addAll(vIds);
			result = true;
		} catch (DbException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取全部
	 */
	@Override
	public List<? extends LocalVehidleListBean> getAll()
	{
		List<? extends LocalVehidleListBean> list = null;
		try
		{
			// 倒序排列
			list = AppBootstrap.db.findAll(Selector.from(MCareStoreBean.class).orderBy("id", true));
		} catch (DbException e)
		{
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 添加已关注的列表
	 */
	@Override
	public boolean addAll(String[] vIdArr)
	{
		for (int i = 0; i < vIdArr.length; i++)
		{
			this.add(vIdArr[i]);
		}
		return false;
	}

	/**
	 * 清空已关注
	 */
	@Override
	public void clear()
	{
		try
		{
			AppBootstrap.db.deleteAll(MCareStoreBean.class);
		} catch (DbException e)
		{
			e.printStackTrace();
		}
	}
}
