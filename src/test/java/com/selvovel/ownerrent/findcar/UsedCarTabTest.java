package com.selvovel.ownerrent.findcar;

import static com.selvovel.ownerrent.ShellViews.asked;
import static com.selvovel.ownerrent.ShellViews.layout;
import static com.selvovel.ownerrent.ShellViews.scrollTo;
import static com.selvovel.ownerrent.ShellViews.shown;
import static com.selvovel.ownerrent.ShellViews.tappable;
import static com.selvovel.ownerrent.ShellViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selvovel.baserent.brand.BrandEntity;
import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.detail.CarDetailActivity;
import com.selvovel.ownerrent.main.MainActivity;
import com.selvovel.wishlist.WishListKotlinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import apiserver.ApiServer;

/**
 * The used-car tab (FindcarFragment with FilterPresenter): the list of /zz/findcar/u2_list pages,
 * the brand tab opens the picker with series for used cars, the advanced filter counts through
 * /zz/findcar/u2_count and filters the list; a car opens the used-car detail, the wish button the
 * wish list for used cars.
 */
@RunWith(RobolectricTestRunner.class)
public class UsedCarTabTest {

    private MainActivity main;
    private Fragment tab;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.inBeijing();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.f3).performClick();
        assertTrue(com.selvovel.ownerrent.ShellViews.shows(main, "宝马3系 2015款 1.5T 自动舒适版"));
        tab = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.f3));
        assertNotNull(tab);
    }

    /** The filter screen's tracer sends its one-time first-open report: a new report manager for the next test. */
    @org.junit.After
    public void freshReports() {
        AppTestSupport.freshReports();
    }

    private RecyclerView list() {
        return (RecyclerView) tab.getView().findViewById(R.id.findcarList);
    }

    private View sortTab(int index) {
        layout(main);
        return ((ViewGroup) tab.getView().findViewById(R.id.findcarSortlayout)).getChildAt(index);
    }

    @Test
    public void theListLoadsItsNextPageAtTheEnd() throws Exception {
        assertTrue(asked("/zz/findcar/u2_list", "page", "1"));
        for (int i = 0; i < 20 && ApiServer.posted("/zz/findcar/u2_list").size() < 2; i++) {
            layout(main);
            list().scrollBy(0, 2000);
            AppTestSupport.waitFor(() -> true);
        }
        assertTrue(asked("/zz/findcar/u2_list", "page", "2"));
        assertNotNull(scrollTo(main, list(), 0, "2020款 2.0T 自动豪华版"));
    }

    @Test
    public void aCarOpensTheUsedCarDetail() throws Exception {
        View car = scrollTo(main, list(), 0, "2016款 1.5T 自动舒适版");
        assertNotNull(car);
        com.selvovel.ownerrent.ShellViews.row(car).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.selvovel.u2market.vehicledetail.VehicleDetailsActivity", next.getComponent().getClassName());
        assertEquals("80002", next.getStringExtra("car_id"));
        assertEquals("201", next.getStringExtra("city"));
    }

    @Test
    public void theBrandTabOpensThePickerForUsedCars() throws Exception {
        sortTab(1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals("com.selvovel.baserent.brand.BrandSelectActivity", pick.intent.getComponent().getClassName());
        assertEquals(2, pick.intent.getIntExtra("cartype", 0));
        assertTrue(pick.intent.getBooleanExtra("has_series", false));
        BrandEntity brand = new BrandEntity();
        brand.brandId = "1";
        brand.brandName = "宝马";
        brand.seriesId = "101";
        brand.seriesName = "宝马3系";
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("brand", brand));
        assertTrue(asked("/zz/findcar/u2_list", "series_id", "101"));
        assertEquals("1", ApiServer.posted("/zz/findcar/u2_list").get(ApiServer.posted("/zz/findcar/u2_list").size() - 1).get("brand_id"));
    }

    @Test
    public void theAdvancedFilterCountsAndFiltersTheList() throws Exception {
        sortTab(3).performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(open);
        assertEquals(2, open.intent.getIntExtra("type", 0));
        AdvanceConditionActivity filter = Robolectric.buildActivity(AdvanceConditionActivity.class, open.intent)
                .setup().get();
        assertTrue(com.selvovel.ownerrent.ShellViews.shows(filter, "查看24辆符合条件的车辆"));
        // used cars also filter by age and mileage
        assertTrue(com.selvovel.ownerrent.ShellViews.shows(filter, "车龄"));
        assertTrue(com.selvovel.ownerrent.ShellViews.shows(filter, "里程"));
        layout(filter);
        View choice = text(filter.getWindow().getDecorView(), 0, "3000以内");
        assertNotNull(choice);
        tappable(choice).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(com.selvovel.ownerrent.ShellViews.shows(filter, "查看14辆符合条件的车辆"));
        assertTrue(asked("/zz/findcar/u2_count", "mp_range", "0-3000"));

        filter.findViewById(R.id.tvCommit).performClick();
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        assertTrue(asked("/zz/findcar/u2_list", "mp_range", "0-3000"));
        assertTrue(sortTab(3).isSelected());
    }

    @Test
    public void theWishButtonOpensTheWishListForUsedCars() throws Exception {
        View wish = null;
        for (int i = 0; i < 40 && wish == null; i++) {
            layout(main);
            wish = shown(list(), R.id.btn_wish);
            list().scrollBy(0, 400);
            AppTestSupport.waitFor(() -> true);
        }
        assertNotNull(wish);
        wish.performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WishListKotlinActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(2, open.intent.getIntExtra("type", 0));
    }
}
