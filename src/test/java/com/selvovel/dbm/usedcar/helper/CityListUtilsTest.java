package com.selvovel.dbm.usedcar.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selvovel.commonmodules.city.bean.CityView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Matching the located place against the used-car city list: the district first, then the city,
 * then the province; a city listed under two groups counts once.
 */
@RunWith(RobolectricTestRunner.class)
public class CityListUtilsTest {

    private static CityView city(String id, String name) {
        CityView c = new CityView();
        c.setCityid(id);
        c.setCityname(name);
        return c;
    }

    private static ArrayList<CityView> cities() {
        Map<String, List<CityView>> map = new LinkedHashMap<>();
        map.put("热门城市", Arrays.asList(city("201", "北京")));
        map.put("B", Arrays.asList(city("201", "北京")));
        map.put("K", Arrays.asList(city("301", "昆山")));
        map.put("S", Arrays.asList(city("202", "上海"), city("206", "苏州")));
        return CityListUtils.toCityList(map);
    }

    @Test
    public void flattensOnce() {
        assertEquals(4, cities().size());
    }

    @Test
    public void districtBeforeCity() {
        String[] m = CityListUtils.matchLocation(cities(), "昆山市", "苏州市", "江苏省");
        assertEquals("昆山", m[0]);
        assertEquals("206", CityListUtils.matchCity(cities(), "吴中区", "苏州市", "江苏省")[0]);
    }

    @Test
    public void noMatchKeepsLocatedName() {
        String[] m = CityListUtils.matchLocation(cities(), "城关区", "拉萨市", "西藏自治区");
        assertNull(m[0]);
        assertEquals("拉萨", m[1]);
        assertNull(CityListUtils.findCityById(cities(), 901));
        assertEquals("上海", CityListUtils.findCityById(cities(), 202).getCityname());
    }
}
