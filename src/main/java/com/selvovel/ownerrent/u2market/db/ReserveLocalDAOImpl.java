/*
 * Saves viewing reservations through the shared AppBootstrap.db handle, behind a single instance
 * created on first use. A null reservation, an unset database or a save error each give false.
 */
package com.selvovel.ownerrent.u2market.db;

import com.lidroid.xutils.exception.DbException;
import com.selvovel.modules.db.IReserveLocalDao;
import com.selvovel.modules.db.ReserveDao;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;

/**
 * The viewing reservations the user made, kept in the market database (uxin_usedcar.db).
 */
public class ReserveLocalDAOImpl implements IReserveLocalDao {

    private static ReserveLocalDAOImpl instance;

    public static ReserveLocalDAOImpl getInstance() {
        if (instance == null) {
            instance = new ReserveLocalDAOImpl();
        }
        return instance;
    }

    @Override
    public boolean addLoaclReserve(ReserveDao reserve) {
        // Checking db before saving avoids a NullPointerException when the database is not yet set
        // up.
        if (reserve == null || AppBootstrap.db == null) {
            return false;
        }
        try {
            return AppBootstrap.db.saveBindingId(reserve);
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }
}
