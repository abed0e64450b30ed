package com.selvovel.ownerrent.u2market.db;

/**
 * Ids removed from the collected list. At the 100-row cap, add evicts the oldest row.
 */
public class MRemovedCollectDAOImpl extends LocalVehicleIdDAO
{

	private static MRemovedCollectDAOImpl instance;

	public static MRemovedCollectDAOImpl getInstance()
	{
		if (instance == null)
		{
			instance = new MRemovedCollectDAOImpl();
		}
		return instance;
	}

	public MRemovedCollectDAOImpl()
	{
		super(MRemovedCollectBean.class);
	}
}
