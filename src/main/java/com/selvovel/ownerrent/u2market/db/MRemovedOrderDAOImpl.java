package com.selvovel.ownerrent.u2market.db;

/**
 * Ids removed from the order list. At the 100-row cap, add evicts the oldest row.
 */
public class MRemovedOrderDAOImpl extends LocalVehicleIdDAO
{

	private static MRemovedOrderDAOImpl instance;

	public static MRemovedOrderDAOImpl getInstance()
	{
		if (instance == null)
		{
			instance = new MRemovedOrderDAOImpl();
		}
		return instance;
	}

	public MRemovedOrderDAOImpl()
	{
		super(MRemovedOrderBean.class);
	}
}
