package com.selvovel.u2market.filterdata;

/**
 * Tracking state of the market list shared across its instances: pageTrackFlag 1 asks the next
 * resume to send the list page-view event.
 */
public class MarketTrackState {

    public static int pageTrackFlag = 0;
}
