/*
 * Drives the market list's sort bar under Robolectric, with the market fragment and its presenter
 * opened again before each test. Each test clicks a bar control, then uses await until the
 * presenter has stopped loading and the latest "/search/view/" request carries the expected
 * parameters. Popups are reached as the application's latest popup window. The list/grid toggle is
 * checked through the RecyclerView adapter's item view types. The price range is read and written
 * through AppGlobals.filterBean.jia_ge, which the fragment's requests reflect.
 */
package com.selvovel.u2market.filterdata;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.selvovel.u2market.R;
import com.selvovel.u2market.state.AppGlobals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;


/**
 * The market list's sort bar: a sort choice from the sort popup, a price from the price popup and
 * the list/grid toggle change what the server is asked and how the cars are shown; the price and a
 * sort together give the cars in that range in that order (10万-15万: 11 cars, cheapest first).
 */
@RunWith(RobolectricTestRunner.class)
public class MarketSortBarTest {

    private FragmentActivity activity;
    private MarketFragment fragment;
    /**
     * Obtained through MarketListTest.presenterOf; its isLoading, getCarList and loadList are how
     * the tests wait for, read and trigger list loads.
     */
    private SearchResultContract.SearchResultView presenter;

    /**
     * Reads the most recent recorded request on every call, so inside an await condition it sees
     * requests sent after the wait began.
     */
    private Map<String, String> lastListRequest() {
        return last("/search/view/");
    }

    @Before
    public void openList() throws Exception {
        // Runs before each test, so no test reuses another test's fragment or presenter.
        fragment = MarketListTest.openMarket();
        activity = fragment.getActivity();
        presenter = MarketListTest.presenterOf(fragment);
    }

    @Test
    public void sortPopupAsksForTheChosenOrder() throws Exception {
        fragment.getView().findViewById(R.id.linLaySort).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView cheapest = popup.getContentView().findViewById(R.id.tvPriceLow);
        assertEquals("价格最低", cheapest.getText().toString());
        com.selvovel.ownerrent.ShellViews.tappable(cheapest).performClick();
        assertTrue(!popup.isShowing());
        assertEquals("价格最低", ((TextView) fragment.getView().findViewById(R.id.tvSort)).getText().toString());
        // Checking isLoading together with orderby "2" makes the wait end only once the reply to
        // the cheapest-first request has been applied, not merely sent.
        await(() -> !presenter.isLoading() && "2".equals(lastListRequest().get("orderby")));
        // The comparison below needs at least two cars, so the wait is for the full 20-car list.
        await(() -> !presenter.isLoading() && presenter.getCarList().size() == 20);
        // cheapest first
        double first = Double.parseDouble(presenter.getCarList().get(0).getPrice().replace("万", ""));
        double second = Double.parseDouble(presenter.getCarList().get(1).getPrice().replace("万", ""));
        assertTrue(first <= second);
    }

    @Test
    public void pricePopupAsksForThePriceRange() throws Exception {
        fragment.getView().findViewById(R.id.llPrice).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        GridView prices = popup.getContentView().findViewById(R.id.gvPrice);
        // Without populateItems the GridView has no child views, and the item click would have
        // nothing to dispatch to.
        shadowOf(prices).populateItems();
        shadowOf(prices).performItemClick(3); // 10万-15万
        assertTrue(!popup.isShowing());
        // The range is kept as its bounds in 万, so 10 and 15 here are the bounds of the fourth
        // cell, not cell positions.
        assertEquals(10, AppGlobals.filterBean.jia_ge.getLeftIndex());
        assertEquals(15, AppGlobals.filterBean.jia_ge.getRightIndex());
        await(() -> !presenter.isLoading() && "10".equals(lastListRequest().get("pricemin")));
        assertEquals("15", lastListRequest().get("pricemax"));
        assertEquals("2g", lastListRequest().get("net"));

        // and cheapest first, within the range
        fragment.getView().findViewById(R.id.linLaySort).performClick();
        // Clicks the row container relativePriceLow, whereas the first test taps the tvPriceLow
        // text inside it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.relativePriceLow).performClick();
        // Requiring orderby, pricemin and exactly 11 cars in one condition keeps an earlier
        // unsorted or unfiltered reply from ending the wait.
        await(() -> !presenter.isLoading() && "2".equals(lastListRequest().get("orderby"))
                && "10".equals(lastListRequest().get("pricemin")) && presenter.getCarList().size() == 11);
        // Starts at the lower bound, so the first car must cost at least 10. Each later car must
        // not be below the one before it and must stay under 15, e.g. 10.8, 11.2, 14.9 passes.
        double last = 10;
        for (int i = 0; i < 11; i++) {
            double price = Double.parseDouble(presenter.getCarList().get(i).getPrice().replace("万", ""));
            assertTrue(price + " after " + last, price >= last && price < 15);
            last = price;
        }
    }

    @Test
    public void toggleShowsTwoCarsARow() throws Exception {
        RecyclerView list = ((PullToRefreshRecyclerView) fragment.getView()
                .findViewById(R.id.ptrListViewMarket)).getRefreshableView();
        assertEquals(0, firstCarRowType(list));
        CheckBox toggle = fragment.getView().findViewById(R.id.cbChangeShowType);
        toggle.performClick();
        // Runs the queued main-looper work so the adapter's layout switch is applied before the
        // view type is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, firstCarRowType(list));
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, firstCarRowType(list));
    }

    /**
     * Skips rows of any other type and returns the type of the first car row. An empty adapter
     * gives -1, which fails the caller's assertions.
     */
    private static int firstCarRowType(RecyclerView list) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int type = list.getAdapter().getItemViewType(i);
            if (type == 0 || type == 1) {
                return type;
            }
        }
        return -1;
    }

    @Test
    public void aFilterTagIsShownAndRemovedByATap() throws Exception {
        // Sets the range in the global filter directly and reloads, bypassing the price popup.
        AppGlobals.filterBean.jia_ge.setLeftIndex(10);
        AppGlobals.filterBean.jia_ge.setRightIndex(15);
        presenter.loadList(true);
        await(() -> !presenter.isLoading() && "10".equals(lastListRequest().get("pricemin")));
        RecyclerView list = ((PullToRefreshRecyclerView) fragment.getView()
                .findViewById(R.id.ptrListViewMarket)).getRefreshableView();
        // The RecyclerView binds no rows until it is measured and laid out. Without this pass the
        // tag header would not exist for findViewById.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        ViewGroup tags = list.findViewById(R.id.mysub_content_headid);
        TextView priceTag = null;
        // The chip whose text contains 万 is taken as the price tag; if several match, the last one
        // wins.
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView chip = tags.getChildAt(i).findViewById(R.id.tvSearchHistory);
            if (chip.getText().toString().contains("万")) {
                priceTag = chip;
            }
        }
        assertTrue("no price tag", priceTag != null);
        priceTag.performClick();
        // Tapping the price tag clears the range: the next request sends pricemin "0" and the left
        // bound goes back to 0.
        await(() -> !presenter.isLoading() && "0".equals(lastListRequest().get("pricemin")));
        assertEquals(0, AppGlobals.filterBean.jia_ge.getLeftIndex());
    }
}
