/*
 * Exercises SelectCityActivity in two ways. Opened from MainActivity's city label, a picked city
 * must reach the home and find-car tabs and the base rent module. Started directly with type "1",
 * the screen must resolve a planted device location through /zz/city/info. locatedAt grants the
 * location permissions, sets a network-provider last known location on the LocationManager shadow,
 * and idles the main looper past the screen's wait. The side bar is driven through
 * CitySideBarLetters, which reaches the screen's private helper field by reflection.
 */
package com.selvovel.baserent.city;

import static com.selvovel.ownerrent.ShellViews.asked;
import static com.selvovel.ownerrent.ShellViews.layout;
import static com.selvovel.ownerrent.ShellViews.tappable;
import static com.selvovel.ownerrent.ShellViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selvovel.ModuleManager;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import apiserver.ApiServer;
import com.selvovel.ownerrent.ShellViews;

/**
 * City choice: the list of /zz/city/select_list with its hot cities and side bar; a picked city is
 * broadcast ("changecity") and the home and find-car tabs load for it; started with no city, the
 * screen locates the device through /zz/city/info and hands the located city back.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.inBeijing();
    }

    @Test
    public void aPickedCityIsFollowedByTheTabs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ShellViews.shows(main, "15万以内"));
        // The test visits tab f2 and waits for its fragment, tagged with the button id as a
        // string, before going back to f1. This makes sure the find-car tab exists, so its reload
        // for the new city can be checked later.
        main.findViewById(R.id.f2).performClick();
        assertTrue(ShellViews.waitFor(() -> main.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.f2)) != null));
        main.findViewById(R.id.f1).performClick();

        main.findViewById(R.id.tvCity).performClick();
        // The city label starts the screen for a result, and that exact intent builds it, so it
        // carries the extras MainActivity set.
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(open);
        assertEquals(SelectCityActivity.class.getName(), open.intent.getComponent().getClassName());
        SelectCityActivity choice = Robolectric.buildActivity(SelectCityActivity.class, open.intent).setup().get();
        assertTrue(ShellViews.shows(choice, "热门"));
        assertTrue(asked("/zz/city/select_list", "type", "3"));
        AppTestSupport.screenshot(choice, "city-choice");

        // the side bar shows the section touched and takes the list to it
        RecyclerView list = (RecyclerView) choice.findViewById(R.id.rv);
        // Touching S must show the letter in the tvDialog overlay and scroll the list until the S
        // section is visible.
        CitySideBarLetters.touch(choice, "S");
        TextView letter = (TextView) choice.findViewById(R.id.tvDialog);
        assertEquals("S", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        // The list must be laid out before findLastVisibleItemPosition reports the scrolled
        // position.
        layout(choice);
        // The section position comes from the adapter's own letter lookup. Being above 0 means it
        // is not the top row, so the scroll has an effect to check.
        int section = ((com.selvovel.activitys.city.CityGridAdapter) list.getAdapter()).findPositionByLetter("S");
        assertTrue(section > 0);
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() >= section);

        // The list goes back to the top so the 上海 row is laid out again and can be found by its
        // text.
        list.scrollToPosition(0);
        layout(choice);
        View shanghai = text(list, 0, "上海");
        assertNotNull(shanghai);
        // tappable gives the clickable view that holds the found text.
        tappable(shanghai).performClick();
        assertTrue(choice.isFinishing());

        // The choice reaches the main screen asynchronously, hence waitFor. City id 202 must then
        // appear in the home and find-car requests and in the module's city info.
        assertTrue(ShellViews.waitFor(() -> "上海".equals(((TextView) main.findViewById(R.id.tvCity)).getText().toString())));
        assertTrue(asked("/zz/home/common", "city_id", "202"));
        assertTrue(asked("/zz/findcar/list", "city_id", "202"));
        assertEquals("202", ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().city_id);
    }

    /** The screen started with no city, the device at the coordinates given (its last known place). */
    private static SelectCityActivity locatedAt(double latitude, double longitude) {
        // Both location permissions are granted before the screen is built, so its location lookup
        // is not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Only a last known location is set; no live location update is ever delivered.
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        // Type "1" starts the screen without a chosen city.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class).putExtra("type", "1");
        SelectCityActivity choice = Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get();
        // with no fix in 4 s the last known place is asked for
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return choice;
    }

    @Test
    public void withNoCityTheLocatedCityIsHandedBack() throws Exception {
        // in 双流, a district of 成都: its city is the one located
        SelectCityActivity choice = locatedAt(30.57, 103.92);
        // The screen finishes by itself after /zz/city/info answers. The posted geo_lat shows the
        // planted latitude went out as "30.57".
        assertTrue(ShellViews.waitFor(choice::isFinishing));
        assertEquals("30.57", ApiServer.posted("/zz/city/info").get(0).get("geo_lat"));
        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
        // The located city comes back with RESULT_OK as a Parcelable CityRentEntity under
        // "location", carrying id 205.
        CityRentEntity located = shadowOf(choice).getResultIntent().getParcelableExtra("location");
        assertEquals("205", located.getCityid());
        assertEquals("成都", located.getCityname());
    }

    @Test
    public void anUnservedLocatedCityShowsTheHintAndStays() throws Exception {
        // in 拉萨, which is not served: shown with the online config's hint (50), not picked
        SelectCityActivity choice = locatedAt(29.6, 91.1);
        // The expected row text is the city name directly followed by the hint read from online
        // config 50 under city_hint.
        assertTrue(ShellViews.shows(choice, "拉萨" + com.selvovel.baserent.ConfigLoader.getConfigValue("50", "city_hint", String.class)));
        // Clicking the row whose text contains 拉萨 must not pick it, so the screen stays open.
        ShellViews.containing(choice.getWindow().getDecorView(), 0, "拉萨").performClick();
        assertFalse(choice.isFinishing());
    }

    /** Touches a letter of the screen's side bar. */
    static final class CitySideBarLetters {
        /**
         * Calls helper.onTouchingLetterChanged(letter, ACTION_DOWN) by reflection, which avoids
         * computing touch coordinates on the side bar.
         */
        static void touch(SelectCityActivity activity, String letter) {
            Object helper = ReflectionHelpers.getField(activity, "helper");
            ReflectionHelpers.callInstanceMethod(helper, "onTouchingLetterChanged",
                    ReflectionHelpers.ClassParameter.from(String.class, letter),
                    ReflectionHelpers.ClassParameter.from(int.class, MotionEvent.ACTION_DOWN));
        }
    }
}
