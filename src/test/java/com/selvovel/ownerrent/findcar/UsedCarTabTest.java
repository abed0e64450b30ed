package com.selvovel.ownerrent.findcar;

import static com.selvovel.ownerrent.ShellViews.asked;
import static com.selvovel.ownerrent.ShellViews.shows;
import static com.selvovel.ownerrent.findcar.FindcarFragmentTest.choose;
import static com.selvovel.ownerrent.findcar.FindcarFragmentTest.openFilter;
import static com.selvovel.ownerrent.ShellViews.scrollTo;
import static com.selvovel.ownerrent.findcar.FindcarFragmentTest.list;
import static com.selvovel.ownerrent.findcar.FindcarFragmentTest.scrollToTheNextPage;
import static com.selvovel.ownerrent.findcar.FindcarFragmentTest.sortTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.ShellViews;
import com.selvovel.ownerrent.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The used-car tab (FindcarFragment with FilterPresenter): the list of /zz/findcar/u2_list pages
 * (its brand tab: BrandSelectActivityTest), the advanced filter counts through
 * /zz/findcar/u2_count and filters the list; a car opens the used-car detail.
 */
@RunWith(RobolectricTestRunner.class)
public class UsedCarTabTest {

    private MainActivity main;
    private Fragment tab;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.inBeijing();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = ShellViews.openTab(main, R.id.f3, "宝马3系 2015款 1.5T 自动舒适版");
    }

    @Test
    public void theListLoadsItsNextPageAtTheEnd() throws Exception {
        scrollToTheNextPage(main, tab, "/zz/findcar/u2_list");
        assertNotNull(scrollTo(main, list(tab), 0, "2020款 2.0T 自动豪华版"));
    }

    @Test
    public void aCarOpensTheUsedCarDetail() throws Exception {
        View car = scrollTo(main, list(tab), 0, "2016款 1.5T 自动舒适版");
        assertNotNull(car);
        ShellViews.row(car).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.selvovel.u2market.vehicledetail.VehicleDetailsActivity", next.getComponent().getClassName());
        assertEquals("80002", next.getStringExtra("car_id"));
        assertEquals("201", next.getStringExtra("city"));
    }

    @Test
    public void theSortChoiceOrdersTheCars() throws Exception {
        sortTab(main, tab, 0).performClick();
        FindcarFragmentTest.pickInPopup(4);
        assertTrue(asked("/zz/findcar/u2_list", "sort", "6"));
        assertTrue(shows(main, "里程最少"));
        // 80006, of the fewest kilometres (2.3万), first
        assertTrue(ShellViews.waitFor(() -> "迈腾 2020款 1.5T 自动舒适版".equals(FindcarFragmentTest.cars(tab).get(0))));
    }

    @Test
    public void theAdvancedFilterCountsAndFiltersTheList() throws Exception {
        AdvanceConditionActivity filter = openFilter(main, tab);
        assertEquals(2, filter.getIntent().getIntExtra("type", 0));
        // used cars also filter by age and mileage
        assertTrue(shows(filter, "车龄"));
        assertTrue(shows(filter, "里程"));
        choose(filter, filter.getWindow().getDecorView(), "3000以内", 14);
        assertTrue(asked("/zz/findcar/u2_count", "mp_range", "0-3000"));

        filter.findViewById(R.id.tvCommit).performClick();
        shadowOf(main).receiveResult(filter.getIntent(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        assertTrue(asked("/zz/findcar/u2_list", "mp_range", "0-3000"));
        assertTrue(sortTab(main, tab, 3).isSelected());
    }

    /** The age bar moved to its end means no upper age: from 1 year up every car of 北京 stays in. */
    @Test
    public void anAgeUpToTheBarsEndKeepsTheOldestCars() throws Exception {
        AdvanceConditionActivity filter = openFilter(main, tab);
        // the age item (the filter's fifth): 1 year to the bar's end, let go
        com.selvovel.ui.widget.RangeBar age = ((com.selvovel.ui.widget.RangeFilterItemView) filter.findViewById(5)).getDataView();
        age.setRange(1, age.getRightValue());
        ((android.widget.TextView) filter.findViewById(R.id.tvCommit)).setText("");
        age.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(asked("/zz/findcar/u2_count", "age_range", "1-10"));
        // the age's own count (24 as before) lands before the next tap, so it can't land after it
        assertTrue(shows(filter, "查看24辆符合条件的车辆"));
        // with 3000以内 the count is the 14 cars of that monthly payment, the oldest (2015, 2016) among them
        choose(filter, filter.getWindow().getDecorView(), "3000以内", 14);
    }

}
