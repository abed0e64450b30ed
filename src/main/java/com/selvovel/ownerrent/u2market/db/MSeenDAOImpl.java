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
 * Vehicle ids the user has looked at, newest first. At the 100-row cap, add evicts the oldest row.
 */
public class MSeenDAOImpl extends LocalVehicleListCache
{

	private static MSeenDAOImpl instance;

	public static MSeenDAOImpl getInstance()
	{
		if (instance == null)
		{
			instance = new MSeenDAOImpl();
		}
		return instance;
	}

	@Override
	public String getRequestParams()
	{
		List<? extends LocalVehidleListBean> list = getAll();
		if (list == null)
		{
			return null;
		}
		StringBuffer params = new StringBuffer();
		String div = "";
		for (LocalVehidleListBean bean : list)
		{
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
			if (this.isExist(vId))
			{
				return false;
			}
			if (this.getCount() >= MAX_SIZE)
			{
				AppBootstrap.db.delete(AppBootstrap.db.findFirst(MSeenBean.class));
			}
			return AppBootstrap.db.saveBindingId(new MSeenBean(vId, DateUtils.getCurrentTime()));
		} catch (DbException e)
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
			AppBootstrap.db.delete(MSeenBean.class, WhereBuilder.b("vId", "=", vId));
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
			return (int) AppBootstrap.db.count(MSeenBean.class);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public boolean isExist(String vId)
	{
		try
		{
			return AppBootstrap.db.count(Selector.from(MSeenBean.class).where(WhereBuilder.b("vId", "=", vId))) > 0;
		} catch (DbException e)
		{
			e.printStackTrace();
		}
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
		return true;
	}

	@Override
	public List<? extends LocalVehidleListBean> getAll()
	{
		try
		{
			return AppBootstrap.db.findAll(Selector.from(MSeenBean.class).orderBy("id", true));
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
			AppBootstrap.db.deleteAll(MSeenBean.class);
		} catch (DbException e)
		{
			e.printStackTrace();
		}
	}
}
