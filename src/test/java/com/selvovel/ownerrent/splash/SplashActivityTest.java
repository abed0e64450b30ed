package com.selvovel.ownerrent.splash;

import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.selvovel.ModuleManager;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.city.CityInfoEntity;
import com.selvovel.baserent.city.SelectCityActivity;
import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.ownerrent.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * The launcher: without an advert the splash goes on at once, to the main tabs when the current
 * city is open, else to the city picker (which answers by the "changecity" broadcast).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static CityInfoEntity city(String id, String isZz) {
        CityInfoEntity city = ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo();
        city.city_id = id;
        city.city_name = "北京";
        city.is_zz = isZz;
        city.is_u2_zz = "0";
        return city;
    }

    @Test
    public void anOpenCityGoesToTheTabs() throws Exception {
        city("201", "1");
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ApiServer.posted("/zz/advert/splash").size() > 0);
        assertEquals("2", ApiServer.posted("/zz/advert/splash").get(0).get("type"));
    }

    @Test
    public void aClosedCityAsksForACity() throws Exception {
        city("901", "0");
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("useBroadcastReceiver", false));
    }
}
