package com.selvovel.ownerrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.selvovel.ModuleManager;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.UserManager;
import com.selvovel.baserent.city.CityInfoEntity;
import com.selvovel.baserent.city.SelectCityActivity;
import com.selvovel.ownerrent.main.MainActivity;
import com.selvovel.ownerrent.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/**
 * The start: the launcher (splash) goes on to the main screen, whose four tabs show what the
 * stand-in server sends, or to the city choice when the city is not served; the splash advert and
 * the home's popup advert show and open their links. Writes a PNG of each
 * screen to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void device() {
        ApiServer.reset();
        AppTestSupport.wifi();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void signOut() {
        UserManager.getInstance().updateUser(null);
    }

    private static void city(String id, String name, String served) {
        CityInfoEntity city = ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo();
        city.city_id = id;
        city.city_name = name;
        city.is_zz = served;
        city.is_u2_zz = served;
    }

    /** Starts the launcher screen with no advert and returns the screen it goes on to. */
    private static Intent launch() throws Exception {
        ApiServer.use("/zz/advert/splash", "none");
        final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.screenshot(splash, "1-splash");
        final Intent[] next = new Intent[1];
        assertTrue(AppTestSupport.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
        return next[0];
    }

    @Test
    public void unservedCityGoesToCityChoice() throws Exception {
        city("901", "拉萨", "0");
        Intent next = launch();
        assertEquals(SelectCityActivity.class.getName(), next.getComponent().getClassName());
        // the city choice answers by the "changecity" broadcast
        assertTrue(next.getBooleanExtra("useBroadcastReceiver", false));
    }

    @Test
    public void aLinkOpenedThroughTheSplashLeavesTheCityChoiceItsOwnList() throws Exception {
        city("901", "拉萨", "0");
        ApiServer.use("/zz/advert/splash", "none");
        // a web link opened with no screen alive comes through the splash with its address
        Intent link = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("url", "https://m.rentapp.example/h5/activity/zero.html");
        final Activity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        final Intent[] next = new Intent[1];
        assertTrue(AppTestSupport.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
        assertEquals(SelectCityActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(ApiUrls.SELECT_CITY_URL, next[0].getStringExtra("url"));
    }

    @Test
    public void servedCityOpensMainWhoseTabsShowTheServersData() throws Exception {
        city("201", "北京", "1");
        UserManager.UserEntity user = new UserManager.UserEntity();
        user.user_id = "5001";
        user.token = "tk_13900139000";
        user.mobile = "13900139000";
        UserManager.getInstance().updateUser(user);
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the splash asked for its advert (none shown, so it went on at once)
        assertEquals("2", ApiServer.posted("/zz/advert/splash").get(0).get("type"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // home: the price choices of /zz/home/common
        assertTrue(AppTestSupport.shows(main, "15万以内"));
        AppTestSupport.screenshot(main, "2-home");
        // new and rental cars: /zz/findcar/list, used cars: /zz/findcar/u2_list
        main.findViewById(R.id.f2).performClick();
        assertTrue(AppTestSupport.shows(main, "宝马 宝马3系 2021款 1.5T 自动舒适版"));
        AppTestSupport.screenshot(main, "3-new-cars");
        main.findViewById(R.id.f3).performClick();
        assertTrue(AppTestSupport.shows(main, "宝马3系 2015款 1.5T 自动舒适版"));
        AppTestSupport.screenshot(main, "4-used-cars");
        // mine: the user centre of /zz/user/center for the signed-in user
        main.findViewById(R.id.f4).performClick();
        assertTrue(AppTestSupport.shows(main, "13900139000"));
        // that user follows nothing (the other user's follows are not counted)
        assertEquals("0", ((android.widget.TextView) main.findViewById(R.id.tvFllowNum)).getText().toString());
        AppTestSupport.screenshot(main, "5-mine");
    }

    @Test
    public void theSplashAdvertAndTheHomePopupAdvertShowAndOpenTheirLinks() throws Exception {
        city("201", "北京", "1");
        String server = ApiServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the advert's picture is on screen (its countdown runs) and opens its link over the main screen
        assertTrue(AppTestSupport.waitFor(splash.findViewById(R.id.tvSkip)::isShown));
        ImageView advert = (ImageView) splash.findViewById(R.id.ivImg);
        assertTrue(advert.getDrawable() instanceof BitmapDrawable);
        AppTestSupport.screenshot(splash, "1-splash-advert");
        advert.performClick();
        assertEquals(server + "/h5/activity/31.html", shadowOf(splash).getNextStartedActivity().getStringExtra("url"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // the home's popup advert: its picture opens its link
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.ivImg).performClick();
        assertEquals(server + "/h5/activity/32.html", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }
}
