/*
 * Robolectric tests of AdvancedFilterActivity, opened either from the market fragment through
 * MarketListTest's helpers or built bare over AppGlobals.filterBean. Every change to the filter is
 * followed by a count request, and the tests poll the last /search/count/ parameters and the count
 * label. Choices made on ColorFilterActivity and CategoryFilterActivity come back as activity
 * results, which the test delivers by hand with receiveResult. "search" finishes the filter with
 * RESULT_OK, and handing that result to the fragment's activity makes the list ask /search/view/
 * with the same filter. freshFilter replaces the shared filter before every test.
 */
package com.selvovel.u2market.filterdata;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovel.ownerrent.ShellViews;
import com.selvovel.u2market.R;
import com.selvovel.u2market.advancefilter.AdvancedFilterActivity;
import com.selvovel.u2market.advancefilter.CategoryFilterActivity;
import com.selvovel.u2market.advancefilter.ColorFilterActivity;
import com.selvovel.u2market.filter2.FilterHelper;
import com.selvovel.u2market.state.AppGlobals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


/**
 * The advanced filter from the market list: it shows the server's count, a colour and a car type
 * chosen on their own screens come back into it and into the count request, which counts the cars
 * of both (black: 6 cars, black SUVs: 1), as does a price range dragged on its bar, and "search"
 * hands the filter back to the list, which shows that car. Gearbox and emission taps and a
 * displacement picked from its list go into the count, 今日新上 counts the cars listed today; a fresh
 * filter has no age or displacement and offers nothing to subscribe.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketAdvancedFilterTest {

    @Test
    public void colourAndCategoryGoThroughTheCountToTheList() throws Exception {
        MarketFragment fragment = MarketListTest.openMarket();
        SearchResultContract.SearchResultView presenter = MarketListTest.presenterOf(fragment);
        AdvancedFilterActivity filter = MarketListTest.opens(fragment, R.id.btAdvancedFilter, AdvancedFilterActivity.class);
        TextView count = filter.findViewById(R.id.advanced_search_counttv);
        // With nothing chosen the server counts 36 cars.
        await(() -> "查看36辆车".equals(count.getText().toString()));

        // colour
        filter.findViewById(R.id.vgYanSe).performClick();
        // The filter starts the colour screen for a result; the shadow records the intent instead
        // of launching it.
        ShadowActivity.IntentForResult colourAsked = shadowOf(filter).getNextStartedActivityForResult();
        assertEquals(ColorFilterActivity.class.getName(), colourAsked.intent.getComponent().getClassName());
        ColorFilterActivity colours = Robolectric.buildActivity(ColorFilterActivity.class, colourAsked.intent).setup().get();
        GridView grid = colours.findViewById(R.id.color_filter_gridview);
        // populateItems makes the grid create its item views, so performItemClick has an item 0 to
        // click.
        shadowOf(grid).populateItems();
        shadowOf(grid).performItemClick(0);
        // Picking a colour finishes the colour screen at once, with the choice in its result
        // intent.
        assertTrue(colours.isFinishing());
        Intent colour = shadowOf(colours).getResultIntent();
        // Delivers the result as onActivityResult would, matched to the request by the same
        // intent.
        shadowOf(filter).receiveResult(colourAsked.intent, Activity.RESULT_OK, colour);
        final String colourName = ((com.selvovel.commonmodules.brand.bean.ClickBean) colour.getSerializableExtra("color")).getText();
        final String colourId = ((com.selvovel.commonmodules.brand.bean.ClickBean) colour.getSerializableExtra("color")).getId();
        assertEquals(colourName, ((TextView) filter.findViewById(R.id.tvYanSe)).getText().toString());
        // The colour's id, not its name, goes into the count request.
        await(() -> colourId.equals(last("/search/count/").get("color")));
        assertEquals("黑色", colourName);
        // Black alone narrows 36 cars to 6.
        await(() -> "查看6辆车".equals(count.getText().toString()));

        // car type (a second tap within a second is dropped by the screen's rapid-click guard)
        Thread.sleep(1100);
        filter.findViewById(R.id.vgLeiBie).performClick();
        ShadowActivity.IntentForResult typeAsked = shadowOf(filter).getNextStartedActivityForResult();
        assertEquals(CategoryFilterActivity.class.getName(), typeAsked.intent.getComponent().getClassName());
        CategoryFilterActivity types = Robolectric.buildActivity(CategoryFilterActivity.class, typeAsked.intent).setup().get();
        ListView typeList = types.findViewById(R.id.lvCategory);
        shadowOf(typeList).performItemClick(10); // SUV
        assertTrue(types.isFinishing());
        shadowOf(filter).receiveResult(typeAsked.intent, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        // Earlier count requests may not carry the category yet, so the test waits for one that
        // has it and reads the id from there rather than fixing it in the test.
        await(() -> last("/search/count/").get("category") != null && !"0".equals(last("/search/count/").get("category")));
        final String category = last("/search/count/").get("category");
        // Black and SUV together leave 1 car.
        await(() -> "查看1辆车".equals(count.getText().toString()));

        // search: the filter goes back to the list
        filter.findViewById(R.id.ll_search).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The filter's own intent identifies the request; the result intent carries the filter
        // back to the list.
        shadowOf(fragment.getActivity()).receiveResult(filter.getIntent(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // Waits until the list has finished loading with both colour and category sent and exactly
        // one car shown.
        await(() -> !presenter.isLoading() && colourId.equals(last("/search/view/").get("color"))
                && category.equals(last("/search/view/").get("category")) && presenter.getCarList().size() == 1);
        assertEquals("80032", presenter.getCarList().get(0).getCarid());
    }

    @Test
    public void todaysNewCarsAreCountedAndGoIntoTheList() throws Exception {
        // the records as shipped: 80024, 80028, 80032 and 80036 came on sale today
        MarketFragment fragment = MarketListTest.openMarket();
        AdvancedFilterActivity filter = MarketListTest.opens(fragment, R.id.btAdvancedFilter, AdvancedFilterActivity.class);
        TextView count = filter.findViewById(R.id.advanced_search_counttv);
        filter.findViewById(R.id.rb_hotcar1).performClick(); // 今日新上
        await(() -> "1".equals(last("/search/count/").get("today_newcar")));
        // Four cars, the four listed above as new today.
        await(() -> "查看4辆车".equals(count.getText().toString()));
        filter.findViewById(R.id.ll_search).performClick();
        shadowOf(fragment.getActivity()).receiveResult(filter.getIntent(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        await(() -> "1".equals(last("/search/view/").get("today_newcar")));
    }

    @Before
    public void freshFilter() {
        // JUnit runs this before each test wherever it sits in the class, so every test starts
        // from a new shared filter.
        AppGlobals.filterBean = FilterHelper.createFilterBean(RuntimeEnvironment.getApplication(), "");
    }

    @Test
    public void gearboxAndEmissionTapsGoIntoTheCount() throws Exception {
        // Built with no intent, the screen works on the shared filter that freshFilter just set.
        AdvancedFilterActivity filter = Robolectric.buildActivity(AdvancedFilterActivity.class).setup().get();

        filter.findViewById(R.id.rb_gearbox_standard1).performClick(); // 手动
        // The manual gearbox goes out as "1".
        await(() -> "1".equals(last("/search/count/").get("gearbox")));
        filter.findViewById(R.id.rb_emission_standard1).performClick(); // 国四及以上
        // 国四及以上 ("China IV and above") goes out as "4".
        await(() -> "4".equals(last("/search/count/").get("emission_standard")));
    }

    @Test
    public void aFreshFilterHasNoAgeOrDisplacementToSubscribe() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvancedFilterActivity.class)
                .putExtra("origin", "subscript_enter_advance");
        AdvancedFilterActivity filter = Robolectric.buildActivity(AdvancedFilterActivity.class, intent).setup().get();
        // 不限 means no limit: a fresh filter has neither age nor displacement chosen.
        assertEquals("不限", ((TextView) filter.findViewById(R.id.tvVehicleAgeSelected)).getText().toString());
        assertEquals("不限", ((TextView) filter.findViewById(R.id.tvPaiLiangSelected)).getText().toString());

        filter.findViewById(R.id.add_subscription_filte_lly).performClick();
        // With no condition chosen, the subscription tap is refused with a toast.
        assertEquals("请至少添加一个筛选条件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDisplacementPickedFromItsListGoesIntoTheCount() throws Exception {
        AdvancedFilterActivity filter = Robolectric.buildActivity(AdvancedFilterActivity.class).setup().get();
        // Opens the displacement option list that the row lookup below reads.
        filter.findViewById(R.id.llDisplacement).performClick();
        ListView options = filter.findViewById(R.id.lvAdvanceFilterMenu);
        shadowOf(options).populateItems();
        // The row is found by its description, so the options' order does not matter; the loop
        // keeps the last match.
        int row = -1;
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if ("1.1-1.6L".equals(((com.selvovel.u2market.bean.AdvanceSecondaryFilter) options.getAdapter().getItem(i)).getFilterDesc())) {
                row = i;
            }
        }
        shadowOf(options).performItemClick(row);
        assertEquals("1.1-1.6L", ((TextView) filter.findViewById(R.id.tvDisplacementSelected)).getText().toString());
        // The option 1.1-1.6L is sent split into displacementmin 1.1 and displacementmax 1.6.
        await(() -> "1.1".equals(last("/search/count/").get("displacementmin"))
                && "1.6".equals(last("/search/count/").get("displacementmax")));
    }

    @Test
    public void aDraggedPriceRangeGoesIntoTheCount() throws Exception {
        AdvancedFilterActivity filter = MarketListTest.opens(MarketListTest.openMarket(), R.id.btAdvancedFilter, AdvancedFilterActivity.class);
        TextView count = filter.findViewById(R.id.advanced_search_counttv);
        await(() -> "查看36辆车".equals(count.getText().toString()));

        // the price bar's right thumb is dragged from the far end to the middle and let go
        ShellViews.layout(filter);
        View bar = filter.findViewById(R.id.rsbJiaGe);
        // Half the bar's height, so every touch lands inside the bar.
        int y = bar.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        // Down at two pixels from the right edge grabs the right thumb; for a bar 1000 wide the
        // thumb moves from 998 to 500 and is let go there.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() - 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, bar.getWidth() / 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, bar.getWidth() / 2, y, 0));
        // 61 price options: the middle one is about 30 (untouched, the far end sends "60")
        await(() -> "0".equals(last("/search/count/").get("pricemin"))
                && Math.abs(Integer.parseInt(last("/search/count/").get("pricemax")) - 30) < 10);
    }
}
