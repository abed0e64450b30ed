package com.selvovel.dbm.model;

/**
 * Posted on the RxBus when the used-car city choice closes: which screen opened it (origin) and
 * whether the city changed.
 */
public class UsedMarketChooseCityEvent {

    public final String origin;
    public final boolean isCityChanged;

    public UsedMarketChooseCityEvent(String origin, boolean isCityChanged) {
        this.origin = origin;
        this.isCityChanged = isCityChanged;
    }
}
