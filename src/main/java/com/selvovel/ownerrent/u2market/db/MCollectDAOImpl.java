/*
 * Keeps a list of vId strings as MCollectBean rows in AppBootstrap.db through one lazily created
 * shared instance, and keeps MRemovedCollectDAOImpl's list in step: saving a vId drops it there,
 * and deleting one records it there. Unlike the other lists here, add does not refuse a new vId at
 * 100 rows; it first deletes one existing row to make room. getRequestParams joins the vIds in
 * getAll order, highest id first, without re-sorting by time.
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

public class MCollectDAOImpl extends LocalVehicleListCache
{

	private static MCollectDAOImpl instance;
	private static MRemovedCollectDAOImpl removeDAO = MRemovedCollectDAOImpl.getInstance();

	public MCollectDAOImpl()
	{
		super();
	}
	
	public static MCollectDAOImpl getInstance(){
		if(instance==null){
			instance = new MCollectDAOImpl();
		}
		return instance;
	}

	@Override
	public String getRequestParams()
	{
		List<? extends LocalVehidleListBean> collectList = getAll();
		if (collectList == null)
		{
			return null;
		}
		
		StringBuffer params = new StringBuffer();
		String div = "";
		// Example: rows with ids 1, 2 and 3 holding vIds a, b and c yield "c,b,a".
		for (MCollectBean collect : (List<MCollectBean>) (List) collectList)
		{
			params.append(div).append(collect.vId);
			div = ",";
		}
		return params.toString();
	}

	@Override
	public boolean add(String vId)
	{
		// 超过上限时删除最早的一条
		if (this.getCount() >= 100 && !this.isExist(vId))
		{
			try{
				// The row to evict is whatever findFirst returns with no ordering given. Only a
				// vId that is not yet stored triggers this, so re-adding a stored vId at the cap
				// changes nothing.
				AppBootstrap.db.delete(AppBootstrap.db.findFirst(MCollectBean.class));
			}catch (DbException e){
				e.printStackTrace();
			}
		}
		
		try{
			// Checked again after the eviction; a vId that is already present returns false
			// without touching either table.
			if (!this.isExist(vId))
			{
				boolean result = AppBootstrap.db.saveBindingId(new MCollectBean(vId, DateUtils.getCurrentTime()));
				// Skipped if saveBindingId throws, in which case the method falls through to
				// false.
				removeDAO.remove(vId);
				return result;
			}
		}catch (DbException e){
			e.printStackTrace();
		}

		return false;
	}

	@Override
	public boolean remove(String vId)
	{
		boolean result = false;
		try
		{
			AppBootstrap.db.delete(MCollectBean.class, WhereBuilder.b("vId", "=", vId));
			// Runs after any delete that does not throw, whether or not a row with this vId
			// existed.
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
			count = (int) AppBootstrap.db.count(MCollectBean.class);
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
			count = (int) AppBootstrap.db.count(Selector.from(MCollectBean.class).where(WhereBuilder.b("vId", "=",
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

	@Override
	public boolean removeAll(String[] vIds)
	{
		if (vIds == null || vIds.length == 0){
			return false;
		}

		// Each later vId is OR-ed onto the builder made in the first pass, since or appends to
		// that same builder; {"a","b"} deletes vId = a OR vId = b.
		WhereBuilder wb = null;
		for (int i = 0; i < vIds.length; i++)
		{
			if (i == 0)
			{
				wb = WhereBuilder.b("vId", "=", vIds[i]);
			} else
			{
				wb.or("vId", "=", vIds[i]);
			}
		}

		boolean result = false;
		try{
			AppBootstrap.db.delete(MCollectBean.class, wb);
			removeDAO.addAll(vIds);
			result = true;
		}catch (DbException e)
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
			list = AppBootstrap.db.findAll(Selector.from(MCollectBean.class).orderBy("id", true)); // 倒序排列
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
			AppBootstrap.db.deleteAll(MCollectBean.class);
		} catch (DbException e)
		{
			e.printStackTrace();
		}
	}
}
