package com.selvovel.dbm.usedcar.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvovel.commonmodules.city.bean.CityView;

/**
 * The city of the used-car market, kept on the device: the one the user chose last (Beijing, 201,
 * until one is chosen), and whether a switch to the located city was already confirmed (then the
 * market switches without asking).
 */
public class CityLocator {

    static final String PREFS = "dbm_usedcar_city";
    static final String KEY_CONFIRMED = "city_confirmed";

    /** Beijing, the market's city while none was chosen. */
    public static CityView getDefaultCity() {
        CityView city = new CityView();
        city.setCityid("201");
        city.setSearch_cityid("201");
        city.setCityname("北京");
        city.setShowCityName("北京");
        city.setEname("B");
        city.setIs_half("0");
        city.setShed_num("0");
        city.setIs_sell_car("0");
        city.setAreaid("0");
        city.setProvinceid("2");
        return city;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Remembers the chosen city. */
    public static void saveCity(Context context, CityView city) {
        if (context == null || city == null) {
            return;
        }
        prefs(context).edit()
                .putString("cityid", city.getCityid())
                .putString("search_cityid", city.getSearch_cityid())
                .putString("cityname", city.getCityname())
                .putString("ename", city.getEname())
                .putString("is_half", city.getIs_half())
                .putString("shed_num", city.getShed_num())
                .putString("is_sell_car", city.getIs_sell_car())
                .putString("areaid", city.getAreaid())
                .putString("provinceid", city.getProvinceid())
                .apply();
    }

    /** The city saved last, or the default city when none was saved. */
    public static CityView getCurrentCity(Context context) {
        SharedPreferences sp = prefs(context);
        CityView city = getDefaultCity();
        if (!sp.contains("cityid")) {
            return city;
        }
        city.setCityid(sp.getString("cityid", city.getCityid()));
        city.setSearch_cityid(sp.getString("search_cityid", city.getCityid()));
        city.setCityname(sp.getString("cityname", city.getCityname()));
        city.setShowCityName(city.getCityname());
        city.setEname(sp.getString("ename", city.getEname()));
        city.setIs_half(sp.getString("is_half", city.getIs_half()));
        city.setShed_num(sp.getString("shed_num", city.getShed_num()));
        city.setIs_sell_car(sp.getString("is_sell_car", city.getIs_sell_car()));
        city.setAreaid(sp.getString("areaid", city.getAreaid()));
        city.setProvinceid(sp.getString("provinceid", city.getProvinceid()));
        return city;
    }

    /** Whether the user should be asked before the market switches to the located city. */
    public static boolean shouldAskSwitch(Context context) {
        return !prefs(context).getBoolean(KEY_CONFIRMED, false);
    }

    /** Marks the switch to the located city as confirmed: later switches need no question. */
    public static void markCityConfirmed(Context context) {
        prefs(context).edit().putBoolean(KEY_CONFIRMED, true).apply();
    }
}
