/*
 * Drives the brand picker through the real main screen under Robolectric. setUp starts
 * MainActivity after AppTestSupport.inBeijing and requires the home content to have shown before
 * any test begins. openPicker opens a find-car tab, clicks the second child of its sort bar, and
 * builds BrandSelectActivity from the intent the main screen started for a result. Each test taps
 * rows and checks the endpoints and parameters requested, through ShellViews.asked. It then hands
 * the picker's result intent back to MainActivity with receiveResult, so the tab's reload request
 * can be checked too.
 */
package com.selvovel.baserent.brand;

import static com.selvovel.ownerrent.ShellViews.tap;
import static com.selvovel.ownerrent.ShellViews.asked;
import static com.selvovel.ownerrent.ShellViews.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.selvovel.ownerrent.ShellViews;


/**
 * Brand choice from the find-car tabs: the brands of /zz/brand/list by letter; for new cars a
 * brand is the answer, for used cars its series of /zz/brand/series are offered; the tab's list
 * is then asked for it.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandSelectActivityTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.inBeijing();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ShellViews.shows(main, "15万以内"));
    }

    /** Opens the brand tab of a find-car tab and starts the picker it asks for. */
    private BrandSelectActivity openPicker(int tabButton, String firstCar) throws Exception {
        // firstCar names a car expected in the tab's list; it is passed to ShellViews.openTab with
        // the tab button id.
        View tab = ShellViews.openTab(main, tabButton, firstCar).getView();
        layout(main);
        ((ViewGroup) tab.findViewById(R.id.findcarSortlayout)).getChildAt(1).performClick();
        // The picker is built from the exact intent the tab started, so it gets whatever extras
        // the tab put in. The cartype requested differs between tabs f2 and f3, as the two tests
        // show.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BrandSelectActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(BrandSelectActivity.class, open).setup().get();
    }

    @Test
    public void aNewCarBrandFiltersTheNewCarList() throws Exception {
        BrandSelectActivity picker = openPicker(R.id.f2, "宝马3系 2021款 1.5T 自动舒适版");
        // Tab f2 makes the picker request the brand list with cartype 1, and a tapped brand is the
        // answer at once, with no series step.
        assertTrue(asked("/zz/brand/list", "cartype", "1"));
        AppTestSupport.screenshot(picker, "brand-new-cars");
        tap(picker, "奥迪");
        assertTrue(picker.isFinishing());
        // The result carries a Serializable BrandEntity under "brand". In the server's data, 奥迪
        // has brandId 2.
        BrandEntity brand = (BrandEntity) shadowOf(picker).getResultIntent().getSerializableExtra("brand");
        assertEquals("2", brand.brandId);

        // Passing the picker's own intent and result back to MainActivity delivers the choice to
        // the tab. The tab then requests /zz/findcar/list with brand_id 2 and shows an 奥迪 car.
        shadowOf(main).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(asked("/zz/findcar/list", "brand_id", "2"));
        assertTrue(ShellViews.shows(main, "奥迪A4L 2021款 1.5T 自动舒适版"));
    }

    @Test
    public void aUsedCarSeriesFiltersTheUsedCarList() throws Exception {
        // Tab f3 requests the brand list with cartype 2, and here tapping a brand does not finish:
        // the series of that brand are requested first.
        BrandSelectActivity picker = openPicker(R.id.f3, "宝马3系 2015款 1.5T 自动舒适版");
        assertTrue(asked("/zz/brand/list", "cartype", "2"));
        tap(picker, "宝马");
        assertTrue(asked("/zz/brand/series", "brand_id", "1"));
        AppTestSupport.screenshot(picker, "brand-used-series");
        tap(picker, "宝马X1");
        assertTrue(picker.isFinishing());
        BrandEntity brand = (BrandEntity) shadowOf(picker).getResultIntent().getSerializableExtra("brand");
        // For a series, seriesId is set (102 for 宝马X1), and the used-car list /zz/findcar/u2_list
        // is requested with series_id instead of brand_id.
        assertEquals("102", brand.seriesId);

        shadowOf(main).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(asked("/zz/findcar/u2_list", "series_id", "102"));
    }

    @Test
    public void aTouchedBrandRowOpensItsSeries() throws Exception {
        BrandSelectActivity picker = openPicker(R.id.f3, "宝马3系 2015款 1.5T 自动舒适版");
        assertTrue(ShellViews.shows(picker, "宝马"));
        // Layout gives the row a real position, which getLocationInWindow needs to work out the
        // touch point.
        layout(picker);
        View decor = picker.getWindow().getDecorView();
        View row = ShellViews.text(decor, 0, "宝马");
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The touch point is the row's centre in window coordinates. For example, a row at (0,
        // 200) sized 480 by 100 gives (240, 250).
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // A plain down/up pair, 50 ms apart, is dispatched through the decor view, so the row must
        // react to real touch events rather than performClick.
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(asked("/zz/brand/series", "brand_id", "1"));
    }
}
