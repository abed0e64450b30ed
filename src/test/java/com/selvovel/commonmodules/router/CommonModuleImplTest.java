/*
 * Checks CommonModuleImpl's city saving against the market state it writes. saveCity sets the city
 * ids the module reports and stores the CityView, so SettingsPrefs.getCityView can read it back.
 * saveNewCarCity keeps a separate new-car id and leaves the stored city alone. setUp resets the
 * static AppGlobals fields so one test's city does not carry into the next.
 */
package com.selvovel.commonmodules.router;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.selvovel.commonmodules.city.bean.CityView;
import com.selvovel.commonmodules.router.impl.CommonModuleImpl;
import com.selvovel.u2market.filter2.SettingsPrefs;
import com.selvovel.u2market.state.AppGlobals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A city picked on the city page becomes the market's current city and is read back by
 * SettingsPrefs on the next start; the new-car city is kept apart.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonModuleImplTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppGlobals.context = context;
        AppGlobals.currentCity = null;
        AppGlobals.filterBean = null;
    }

    /**
     * Every field that the stored copy is checked for is filled in. Search id and city id are
     * passed separately so a test can make them differ.
     */
    private static CityView city(String id, String searchId, String name) {
        CityView c = new CityView();
        c.setCityid(id);
        c.setSearch_cityid(searchId);
        c.setCityname(name);
        c.setIs_sell_car("1");
        c.setAreaid("3");
        c.setProvinceid("11");
        return c;
    }

    @Test
    public void savedCityIsCurrentAndStored() {
        CommonModuleImpl module = CommonModuleImpl.getModule();
        // Search id 2010 differs from city id 201, showing that getSearchCityId and
        // getCurrentCityId read different values.
        module.saveCity(context, city("201", "2010", "北京"));

        assertEquals("2010", module.getSearchCityId());
        assertEquals("201", module.getCurrentCityId());
        CityView stored = SettingsPrefs.getCityView(context);
        assertEquals("201", stored.getCityid());
        assertEquals("2010", stored.getSearch_cityid());
        assertEquals("北京", stored.getCityname());
        assertEquals("1", stored.getIs_sell_car());
        assertEquals("11", stored.getProvinceid());
    }

    @Test
    public void newCarCityIsKeptApart() {
        CommonModuleImpl module = CommonModuleImpl.getModule();
        module.saveCity(context, city("201", "201", "北京"));
        // After 北京 is saved as the city, saving 上海 as the new-car city changes only
        // getNewCarCityId.
        module.saveNewCarCity(context, city("301", "301", "上海"));

        assertEquals("301", module.getNewCarCityId());
        assertEquals("201", SettingsPrefs.getCityView(context).getCityid());
    }
}
