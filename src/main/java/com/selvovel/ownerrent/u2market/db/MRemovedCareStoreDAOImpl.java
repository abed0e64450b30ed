package com.selvovel.ownerrent.u2market.db;

/**
 * Ids removed from the followed list. At the 100-row cap, add evicts the oldest row.
 */
public class MRemovedCareStoreDAOImpl extends LocalVehicleIdDAO
{

	private static MRemovedCareStoreDAOImpl instance;

	public static MRemovedCareStoreDAOImpl getInstance()
	{
		if (instance == null)
		{
			instance = new MRemovedCareStoreDAOImpl();
		}
		return instance;
	}

	public MRemovedCareStoreDAOImpl()
	{
		super(MRemovedCareStoreBean.class);
	}
}
