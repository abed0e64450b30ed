package com.selvovel.dbm.usedcar.helper;

import android.text.TextUtils;

import com.selvovel.commonmodules.city.bean.CityView;
import com.selvovel.dbm.utils.CityNameUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helpers over the used-car city list (the server's map from letter or group title to its
 * cities): flattening it and matching the located place against it.
 */
public class CityListUtils {

    /** Every city of the map once (a city listed under two groups, e.g. hot cities, counts once). */
    public static ArrayList<CityView> toCityList(Map<String, List<CityView>> map) {
        ArrayList<CityView> list = new ArrayList<>();
        if (map == null) {
            return list;
        }
        Set<String> seen = new HashSet<>();
        for (List<CityView> group : map.values()) {
            if (group == null) {
                continue;
            }
            for (CityView city : group) {
                if (city != null && seen.add(String.valueOf(city.getCityid()))) {
                    list.add(city);
                }
            }
        }
        return list;
    }

    /**
     * Matches the located place against the list, the district first, then the city, then the
     * province. Returns {the list's city name, the located name shown}; the first is null when
     * nothing matches (the second then holds the located city's name).
     */
    public static String[] matchLocation(List<CityView> cities, String district, String city, String province) {
        CityView found = match(cities, district, city, province);
        String shown = CityNameUtils.format(!TextUtils.isEmpty(city) ? city : !TextUtils.isEmpty(district) ? district : province);
        if (found == null) {
            return new String[]{null, shown};
        }
        return new String[]{found.getCityname(), CityNameUtils.format(found.getCityname())};
    }

    /** Like matchLocation, but returns {the matched city's id, its name} (both null without a match). */
    public static String[] matchCity(List<CityView> cities, String district, String city, String province) {
        CityView found = match(cities, district, city, province);
        if (found == null) {
            return new String[]{null, null};
        }
        return new String[]{found.getCityid(), found.getCityname()};
    }

    private static CityView match(List<CityView> cities, String... names) {
        for (String name : names) {
            CityView c = findCity(cities, CityNameUtils.format(name));
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    /** The city whose name (without 市 etc.) equals the given name, or null. */
    public static CityView findCity(List<CityView> cities, String name) {
        if (cities == null || TextUtils.isEmpty(name)) {
            return null;
        }
        for (CityView c : cities) {
            if (c != null && name.equals(CityNameUtils.format(c.getCityname()))) {
                return c;
            }
        }
        return null;
    }

    /** The city with the given id, or null. */
    public static CityView findCityById(List<CityView> cities, int cityId) {
        if (cities == null) {
            return null;
        }
        String id = String.valueOf(cityId);
        for (CityView c : cities) {
            if (c != null && id.equals(c.getCityid())) {
                return c;
            }
        }
        return null;
    }
}
