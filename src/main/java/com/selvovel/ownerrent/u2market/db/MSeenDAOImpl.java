package com.selvovel.ownerrent.u2market.db;

/**
 * Vehicle ids the user has looked at, newest first. At the 100-row cap, add evicts the oldest row.
 */
public class MSeenDAOImpl extends LocalVehicleIdDAO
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

	public MSeenDAOImpl()
	{
		super(MSeenBean.class);
	}
}
