package com.selvovel.dbm.broadcast;

import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.entity.response.CityEntity;

/**
 * Hands the city picked in the content part's city picker to CityManager, which makes it current
 * and tells every CityChangeListener (CityManager.chooseCity opens the picker in this mode).
 */
public class CityBroadcast {

    private static final CityBroadcast INSTANCE = new CityBroadcast();

    public static CityBroadcast getInstance() {
        return INSTANCE;
    }

    public void setCurrentCity(CityEntity city) {
        if (city == null) {
            return;
        }
        AppConfig.CityInfo info = new AppConfig.CityInfo();
        info.cityid = city.getCityid();
        info.cityname = city.getCityname();
        CityManager.getInstance().selectCity(info);
    }
}
