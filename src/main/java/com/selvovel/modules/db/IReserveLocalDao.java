package com.selvovel.modules.db;

/**
 * Local store of the viewing reservations the user made.
 */
public interface IReserveLocalDao {

    /**
     * Saves a reservation; returns false when it could not be stored.
     */
    boolean addLoaclReserve(ReserveDao reserve);

}
