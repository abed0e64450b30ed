/*
 * Stores vehicle ids in the table of whichever bean class a subclass passes in, so each subclass
 * only supplies its bean class and inherits every operation. All reads and writes go through the
 * shared AppBootstrap.db handle. Database errors are printed and turned into false, 0 or null
 * instead of being thrown.
 */
package com.selvovel.ownerrent.u2market.db;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.selvovel.commonlibraries.utils.DateUtils;
import com.selvovel.modules.db.LocalVehidleListBean;
import com.selvovel.modules.db.LocalVehicleListCache;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;

import java.util.List;

/**
 * A list of vehicle ids kept in the table of one bean class, newest first. At the 100-row cap, add
 * evicts the oldest row.
 */
public class LocalVehicleIdDAO extends LocalVehicleListCache
{

	/**
	 * Picks the table every query, insert and delete acts on; add creates rows with newInstance,
	 * so the class needs a public no-argument constructor.
	 */
	private final Class<? extends LocalVehidleListBean> beanClass;

	protected LocalVehicleIdDAO(Class<? extends LocalVehidleListBean> beanClass)
	{
		this.beanClass = beanClass;
	}

	@Override
	public String getRequestParams()
	{
		// null here means the read failed.
		List<? extends LocalVehidleListBean> list = getAll();
		if (list == null)
		{
			return null;
		}
		StringBuffer params = new StringBuffer();
		String div = "";
		for (LocalVehidleListBean bean : list)
		{
			// Example: ids "9", "4", "2" in newest-first order give "9,4,2"; an empty list gives
			// "".
			params.append(div).append(bean.vId);
			div = ",";
		}
		return params.toString();
	}

	@Override
	public boolean add(String vId)
	{
		try
		{
			// Checked before the count, so re-adding an id neither evicts a row nor moves it to
			// the top.
			if (this.isExist(vId))
			{
				return false;
			}
			if (this.getCount() >= MAX_SIZE)
			{
				// findFirst is given no ordering, so the row removed is the first one the database
				// returns for the table.
				AppBootstrap.db.delete(AppBootstrap.db.findFirst(beanClass));
			}
			LocalVehidleListBean bean = beanClass.newInstance();
			bean.vId = vId;
			bean.time = DateUtils.getCurrentTime();
			return AppBootstrap.db.saveBindingId(bean);
		} catch (DbException | ReflectiveOperationException e)
		{
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean remove(String vId)
	{
		try
		{
			AppBootstrap.db.delete(beanClass, WhereBuilder.b("vId", "=", vId));
			// True even when no row had that id.
			return true;
		} catch (DbException e)
		{
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public int getCount()
	{
		try
		{
			return (int) AppBootstrap.db.count(beanClass);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		// Any exception reads as an empty table.
		return 0;
	}

	@Override
	public boolean isExist(String vId)
	{
		try
		{
			return AppBootstrap.db.count(Selector.from(beanClass).where(WhereBuilder.b("vId", "=", vId))) > 0;
		} catch (DbException e)
		{
			e.printStackTrace();
		}
		// A failed lookup reads as absent, so add goes on to insert.
		return false;
	}

	@Override
	public boolean removeAll(String[] vIds)
	{
		if (vIds == null || vIds.length == 0)
		{
			return false;
		}
		for (String vId : vIds)
		{
			remove(vId);
		}
		// True whenever the array is non-empty, whatever each remove returned.
		return true;
	}

	@Override
	public List<? extends LocalVehidleListBean> getAll()
	{
		try
		{
			// true asks for descending id order, which gives the newest-first list.
			return AppBootstrap.db.findAll(Selector.from(beanClass).orderBy("id", true));
		} catch (DbException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public boolean addAll(String[] vIds)
	{
		boolean result = false;
		if (vIds != null)
		{
			for (String vId : vIds)
			{
				// Once any add succeeds, |= keeps the result true; duplicates and failures leave
				// it unchanged.
				result |= add(vId);
			}
		}
		return result;
	}

	@Override
	public void clear()
	{
		try
		{
			AppBootstrap.db.deleteAll(beanClass);
		} catch (DbException e)
		{
			e.printStackTrace();
		}
	}
}
