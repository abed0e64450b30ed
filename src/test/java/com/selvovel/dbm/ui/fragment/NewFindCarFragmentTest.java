package com.selvovel.dbm.ui.fragment;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.entity.NewcarFilterEntity;
import com.selvovel.dbm.model.entity.response.newcar.NewcarFilterConstruct;
import com.selvovel.dbm.model.entity.response.newcar.NewcarSearchEntity;
import com.selvovel.dbm.ui.activity.NewcarFilterActivity;
import com.selvovel.dbm.ui.adapter.BaseListAdapter;
import com.selvovel.ownerrent.ShellViews;
import com.selvovel.dbm.model.entity.BrandFiltedEntity;
import com.selvovel.dbm.ui.activity.NewcarBrandFilterActivity;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;


/**
 * The find-car tab: it opens on the new-car list (first page of the series from the server, the
 * next at the list's end) and a tap on the switch's "used cars" side turns it to the used-car
 * market; a brand picked on the new-car side before the market was ever shown filters the new cars;
 * the filter screen's choices and the city narrow the series together.
 */
@RunWith(RobolectricTestRunner.class)
// by name: the brand case runs first, before the market (shown by the other case) sets its filters
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NewFindCarFragmentTest {

    @Test
    public void newCarsThenTheUsedCarMarket() throws Exception {
        NewFindCarFragment tab = open();
        AppCompatActivity host = (AppCompatActivity) tab.getActivity();
        assertTrue(shown(tab, NewCarFragment.class));
        // at the list's end the next page (the city's last 2 series) comes
        BaseListAdapter<?> cars = cars((NewCarFragment) tab.fragments.get(0));
        assertEquals(10, cars.getItemCount());
        ShellViews.scrollUntil(host, (RecyclerView) tab.fragments.get(0).getView().findViewById(R.id.vj), () -> cars.getItemCount() == 12);
        assertEquals("2", lastSearch().get("page"));
        assertEquals("201", lastSearch().get("city_id"));

        tab.uiSwitch.getChildAt(0).performClick();  // 二手车
        assertTrue(AppTestSupport.waitFor(() -> shown(tab, com.selvovel.dbm.usedcar.fragment.MarketFragment.class)));
    }

    @Test
    public void aBrandPickedOnTheNewCarSideFirstFiltersTheNewCars() throws Exception {
        NewFindCarFragment tab = open();
        AppCompatActivity host = (AppCompatActivity) tab.getActivity();

        // the new-car sort bar's brand tab; the used-car market has not been shown yet
        NewCarFragment newCars = (NewCarFragment) tab.fragments.get(0);
        ((ViewGroup) newCars.getView().findViewById(R.id.vl)).getChildAt(1).performClick();
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(NewcarBrandFilterActivity.class.getName(), picker.getComponent().getClassName());
        BrandFiltedEntity brand = new BrandFiltedEntity();
        brand.pinPaiId = "1";
        brand.pinPaiTxt = "宝马";
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("brand", brand));

        assertTrue(AppTestSupport.waitFor(() -> "1".equals(lastSearch().get("brand_id"))));
        assertTrue(AppTestSupport.texts(newCars.getView().findViewById(R.id.vl)).contains("宝马"));
        // 宝马's two series (a brand's pick leaves the series unset)
        BaseListAdapter<NewcarSearchEntity.NewcarItem> cars = cars(newCars);
        assertTrue(AppTestSupport.waitFor(() -> cars.getItemCount() == 2 && "1".equals(cars.getItem(0).brand_id)));
        assertEquals("1", cars.getItem(1).brand_id);
    }

    @Test
    public void theFilterScreensChoicesAndTheCityNarrowTheSeries() throws Exception {
        NewFindCarFragment tab = open();
        AppCompatActivity host = (AppCompatActivity) tab.getActivity();
        NewCarFragment newCars = (NewCarFragment) tab.fragments.get(0);
        BaseListAdapter<NewcarSearchEntity.NewcarItem> cars = cars(newCars);
        AppConfig.CityInfo city = new AppConfig.CityInfo();
        city.cityid = "202";
        city.cityname = "上海";
        try {
            CityManager.getInstance().selectCity(city);
            // the six series sold in 上海 (宝马, 奥迪, 大众)
            assertTrue(AppTestSupport.waitFor(() -> cars.getItemCount() == 6));
            // the more-filter screen: two-box, four-wheel drive, automatic, 20-40万
            NewcarFilterEntity filter = new NewcarFilterEntity();
            filter.mPriceRange.low = "20";
            filter.mPriceRange.heigh = "40";
            filter.carConstructSet.add(option(new NewcarFilterConstruct.CarConstruct(), "1"));
            filter.driveTypeSet.add(option(new NewcarFilterConstruct.DriveType(), "3"));
            filter.gearBoxSet.add(option(new NewcarFilterConstruct.GearBox(), "2"));
            filter(host, newCars, filter);
            // of those: X1 and Q5L
            assertTrue(AppTestSupport.waitFor(() -> cars.getItemCount() == 2));
            assertEquals("202", lastSearch().get("city_id"));
            assertEquals("102", cars.getItem(0).series_id);
            assertEquals("202", cars.getItem(1).series_id);

            filter.displacementSet.add(option(new NewcarFilterConstruct.Displacement(), "2.0-"));
            filter(host, newCars, filter);
            assertTrue(AppTestSupport.waitFor(() -> cars.getItemCount() == 1));
            assertEquals("3004", cars.getItem(0).model_id);
            assertEquals("32.98万", cars.getItem(0).price);
        } finally {
            city.cityid = "201";
            city.cityname = "北京";
            CityManager.getInstance().selectCity(city);
        }
    }

    @Test
    public void aRecreatedHostKeepsOneNewCarList() throws Exception {
        AppTestSupport.wifi();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup().visible();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewFindCarFragment()).commitNow();
        assertTrue(AppTestSupport.shows(controller.get(), "宝马3系"));

        // turned: the fragment manager brings the tab back with its new-car list
        controller.recreate();
        NewFindCarFragment tab = (NewFindCarFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(AppTestSupport.shows(controller.get(), "宝马3系"));
        int lists = 0;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof NewCarFragment) {
                lists++;
                assertSame(tab.fragments.get(0), f);
            }
        }
        assertEquals(1, lists);
    }

    /** The tab in a shown host, once the new-car list shows. */
    private static NewFindCarFragment open() throws Exception {
        AppTestSupport.wifi();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        NewFindCarFragment tab = new NewFindCarFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue(AppTestSupport.shows(host, "宝马3系"));
        return tab;
    }

    /** The sort bar's more-filter tab, the filter screen answering with the filter. */
    private static void filter(AppCompatActivity host, NewCarFragment newCars, NewcarFilterEntity filter) {
        ((ViewGroup) newCars.getView().findViewById(R.id.vl)).getChildAt(3).performClick();
        Intent screen = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(NewcarFilterActivity.class.getName(), screen.getComponent().getClassName());
        shadowOf(host).receiveResult(screen, Activity.RESULT_OK, new Intent().putExtra("filter", filter));
    }

    private static <T extends NewcarFilterConstruct.NameValue> T option(T option, String value) {
        option.value = value;
        return option;
    }

    private static BaseListAdapter<NewcarSearchEntity.NewcarItem> cars(NewCarFragment newCars) {
        return ReflectionHelpers.getField(newCars, "carAdapter");
    }

    private static Map<String, String> lastSearch() {
        return last("/dbm/newcar/search");
    }

    private static boolean shown(NewFindCarFragment tab, Class<?> cls) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return true;
            }
        }
        return false;
    }
}
