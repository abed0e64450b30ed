/*
 * Keeps a persisted, capped list of vId strings as MCarSourceCompareBean rows in AppBootstrap.db,
 * shared through the instance getInstance creates on first use. add stamps each new vId with the
 * current time and skips it if it is already stored or if 100 rows exist. remove, removeAll and
 * clear delete rows by vId or all at once, while isExist and getCount query the table.
 * getRequestParams loads all rows through getAll, reorders them oldest first by parsed time and
 * joins their vIds with commas. A DbException is printed and turned into false, 0 or null instead
 * of being thrown.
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

public class MCarSourceCompareDAOImpl extends LocalVehicleListCache
{

	private static MCarSourceCompareDAOImpl instance;
	
	public static final int CAR_SOURCE_COMPARE_MAX_SIZE = 30;
	
	public MCarSourceCompareDAOImpl()
	{
		super();
	}
	
	/**
	 * Created on first call and reused afterwards; the null check has no locking.
	 */
	public static MCarSourceCompareDAOImpl getInstance(){
		if(instance==null){
			instance = new MCarSourceCompareDAOImpl();
		}
		return instance;
	}
	
	
	@Override
	public String getRequestParams()
	{
		List<? extends LocalVehidleListBean> carSourceList = getAll();
		if (carSourceList == null)
		{
			return null;
		}
		
		// getAll returns rows by descending id, and this re-sort orders them by parsed time
		// ascending instead. Example: row A stamped 10:05 and row B stamped 09:30 give "B,A". The
		// raw-list casts hold because every row getAll returns is an MCarSourceCompareBean.
		Collections.sort((List<MCarSourceCompareBean>) (List) carSourceList,new Comparator<MCarSourceCompareBean>(){
			@Override
			public int compare(MCarSourceCompareBean o1, MCarSourceCompareBean o2) {
				long creatTime1 = DateUtils.parseDefaultTime(o1.time);
				long creatTime2 = DateUtils.parseDefaultTime(o2.time);
				if(creatTime1>creatTime2){
					return 1;
				}else if(creatTime1<creatTime2){
					return -1;
				}else{
					return 0;
				}
			}
		});
		// The separator starts empty and becomes a comma after the first id, so three rows give
		// "a,b,c" with no leading or trailing comma, and an empty table gives an empty string.
		StringBuffer params = new StringBuffer();
		String div = "";
		for (MCarSourceCompareBean carSource : (List<MCarSourceCompareBean>) (List) carSourceList)
		{
			params.append(div).append(carSource.vId);
			div = ",";
		}
		return params.toString();
	}
	
	@Override
	public boolean add(String vId)
	{
		boolean result = false;
		// Caps the table at 100 rows; at the cap the vId is dropped and false is returned rather
		// than an older row being evicted.
		if (this.getCount() < 100)
		{
			if (!this.isExist(vId))
			{
				try
				{
					// result holds what saveBindingId reports; a vId that is already stored never
					// reaches this call and leaves result false.
					result = AppBootstrap.db.saveBindingId(new MCarSourceCompareBean(vId,
							DateUtils.getCurrentTime()));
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
			AppBootstrap.db.delete(MCarSourceCompareBean.class, WhereBuilder.b("vId", "=", vId));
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
			count = (int) AppBootstrap.db.count(MCarSourceCompareBean.class);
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
			count = (int) AppBootstrap.db.count(Selector.from(MCarSourceCompareBean.class).where(WhereBuilder.b("vId", "=",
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
		boolean result = false;
		if (vIds == null || vIds.length == 0)
		{
			return result;
		}
		// Chains one equality per vId with OR, so {"a","b"} deletes rows where vId = a OR vId = b
		// in a single statement.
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
			AppBootstrap.db.delete(MCarSourceCompareBean.class, wb);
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
			list = AppBootstrap.db.findAll(Selector.from(MCarSourceCompareBean.class).orderBy("id", true)); // 倒序排列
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
			AppBootstrap.db.deleteAll(MCarSourceCompareBean.class);
		} catch (DbException e)
		{
			e.printStackTrace();
		}
	}
	
}
