/*
 * Drives the city picker through Robolectric and checks where the chosen city ends up. openCities
 * seeds a fresh filter and 北京 (201) as the saved city, opens the market list in the given host,
 * clicks its city button and builds ChooseCityActivity from the intent the host recorded, waiting
 * until the header and the eight letter rows are in. tap finds the row of a letter and clicks the
 * named city in that row's grid. The fields fragment, presenter and asked are filled by openCities
 * and read afterwards, so awaitCityList and the receiveResult calls only work after it. The third
 * test builds the city screen directly with origin c2b_seller_car, without the market list.
 */
package com.selvovel.u2market.filterdata;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovel.commonmodules.city.ChooseCityActivity;
import com.selvovel.commonmodules.city.bean.CityView;
import com.selvovel.commonmodules.router.impl.CommonModuleImpl;
import com.selvovel.u2market.R;
import com.selvovel.u2market.filter2.FilterHelper;
import com.selvovel.u2market.state.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;



/**
 * City choice from the market list's city button: the city screen lists the open cities from the
 * stand-in server by letter, a tapped city becomes the current city, and the list shows that
 * city's cars; a city with sub-cities (成都) opens the sub-city dialog, and a sub-city picked there
 * gives the list that sub-city's car.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketCityChoiceTest {

    /**
     * Set by openCities. awaitCityList reads presenter, so the first two tests must call
     * openCities before waiting on the list.
     */
    private MarketFragment fragment;
    private SearchResultContract.SearchResultView presenter;
    /**
     * The start-for-result request the city button made; its intent is handed back in
     * receiveResult so the host can match the result to that request.
     */
    private ShadowActivity.IntentForResult asked;

    /** Opens the market list in 北京, then its city screen; the screen once its cities are in. */
    private ChooseCityActivity openCities(FragmentActivity host) throws Exception {
        // AppGlobals.filterBean is static, so a filter left by an earlier test would carry over;
        // openMarket waits for exactly 20 cars and would not see them under a narrower filter.
        AppGlobals.filterBean = FilterHelper.createFilterBean(RuntimeEnvironment.getApplication(), "");
        CityView beijing = new CityView();
        beijing.setCityid("201");
        beijing.setSearch_cityid("201");
        beijing.setCityname("北京");
        // Saving 北京 (201) as the starting city lets the later checks tell a change to 202 or 206
        // from no change; the third test checks 201 is still there.
        CommonModuleImpl.getModule().saveCity(RuntimeEnvironment.getApplication(), beijing);
        fragment = MarketListTest.openMarket(host);
        presenter = MarketListTest.presenterOf(fragment);

        fragment.getView().findViewById(R.id.btChooseCity).performClick();
        asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ChooseCityActivity.class.getName(), asked.intent.getComponent().getClassName());
        // setup runs the create, start and resume steps, so the screen starts asking for its
        // cities before the wait below.
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, asked.intent).setup().get();
        final ListView list = cities.findViewById(R.id.lvCityList);
        // header (location), then per letter a title row and a grid row: B, C, G, S
        await(() -> list.getAdapter().getCount() >= 1 + 8);
        return cities;
    }

    /** Taps the city of that name in the grid row of its letter. */
    private static void tap(ChooseCityActivity cities, String letter, String name) {
        ListView list = cities.findViewById(R.id.lvCityList);
        // Starts at -1; index 0 is the location header, so assertTrue(row > 0) fails when no row
        // carries the letter.
        int row = -1;
        // Skips the header at 0 and stops before the last item; the loop does not break, so if two
        // rows match, the later one is used.
        for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
            if (list.getAdapter().getItemViewType(i) == 1
                    && letter.equals(((com.selvovel.commonmodules.city.bean.CityPackage) list.getAdapter().getItem(i)).getCityTitle())) {
                row = i;
            }
        }
        assertTrue(row > 0);
        // getView with a null convertView inflates a fresh row for that position; its grid gets
        // the letter's cities, and clicking an item reaches the listener the adapter set on that
        // grid.
        GridView grid = list.getAdapter().getView(row, null, list).findViewById(R.id.gvCity);
        int city = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((CityView) grid.getAdapter().getItem(i)).getCityname())) {
                city = i;
            }
        }
        shadowOf(grid).performItemClick(city);
    }

    /**
     * All three conditions are needed: without the search_cityid check, the first page still
     * loading for 201 could satisfy the wait.
     */
    private void awaitCityList(final String cityId, final int cars) throws Exception {
        await(() -> !presenter.isLoading() && cityId.equals(last("/search/view/").get("search_cityid")) && presenter.getCarList().size() == cars);
    }

    @Test
    public void tappedCityBecomesTheListsCity() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChooseCityActivity cities = openCities(host);
        tap(cities, "S", "上海");
        assertTrue(cities.isFinishing());
        // The current city is already 202 when the screen finishes, before any result reaches the
        // list.
        assertEquals("202", AppGlobals.currentCity.getSearch_cityid());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());

        // Passing back the recorded intent delivers the result to the fragment, which then shows
        // the new city on its button and asks for 202, where 4 cars are expected.
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("上海", ((TextView) fragment.getView().findViewById(R.id.btChooseCity)).getText().toString());
        awaitCityList("202", 4);
        for (com.selvovel.modules.bean.SearchViewListData car : presenter.getCarList()) {
            assertEquals("上海", car.getCityname());
        }
    }

    @Test
    public void cityWithSubCitiesOpensTheirDialog() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChooseCityActivity cities = openCities(host);
        tap(cities, "C", "成都");
        // 成都 has sub-cities, so the tap keeps the screen open and shows the sub-city dialog
        // instead of finishing.
        assertTrue(!cities.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView subs = dialog.findViewById(com.selvovel.commonmodules.R.id.lvSubcity);
        assertEquals(3, subs.getAdapter().getCount()); // 全部, 双流, 郫都
        // Position 1 is 双流; picking it finishes the screen and sets the current city to 206.
        shadowOf(subs).performItemClick(1);
        assertTrue(cities.isFinishing());
        assertEquals("206", AppGlobals.currentCity.getSearch_cityid());

        // The result passed back is RESULT_CANCELED with no data, yet the test expects the list to
        // ask for 206, so the reload must not depend on the result intent.
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        awaitCityList("206", 1);
        // 206 has a single car, 80035.
        assertEquals("80035", presenter.getCarList().get(0).getCarid());
    }

    @Test
    public void subCityPickedForTheCarSaleGoesBackToTheCaller() throws Exception {
        CityView beijing = new CityView();
        beijing.setCityid("201");
        beijing.setSearch_cityid("201");
        beijing.setCityname("北京");
        CommonModuleImpl.getModule().saveCity(RuntimeEnvironment.getApplication(), beijing);
        // No filter reset and no market list here; only the saved city matters, because the check
        // at the end is that it stays 201.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), ChooseCityActivity.class)
                .putExtra("origin", "c2b_seller_car");
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, intent).setup().get();
        final ListView list = cities.findViewById(R.id.lvCityList);
        await(() -> list.getAdapter().getCount() >= 1 + 8);
        tap(cities, "C", "成都");
        ListView subs = ShadowDialog.getLatestDialog().findViewById(com.selvovel.commonmodules.R.id.lvSubcity);
        shadowOf(subs).performItemClick(1); // 双流

        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        // With this origin the sub-city goes back to the caller as the city_id and city_name
        // extras.
        assertEquals("206", shadowOf(cities).getResultIntent().getStringExtra("city_id"));
        assertEquals("双流", shadowOf(cities).getResultIntent().getStringExtra("city_name"));
        // the market's own city stays
        assertEquals("201", CommonModuleImpl.getModule().getSearchCityId());
    }
}
