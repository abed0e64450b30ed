package com.selvovel.dbm.usedcar.fragment;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.SeekBarPressure;
import com.selvovel.dbm.ui.view.SortBarLayout;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.usedcar.activity.AdvancedFilterActivity;
import com.selvovel.dbm.usedcar.activity.ChooseCityActivity;
import com.selvovel.dbm.usedcar.activity.SearchUsedCarActivity;
import com.selvovel.dbm.usedcar.adapter.UsedCarListAdapter;
import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The content app's used-car market: the first page (20 of 24 cars) loads from the stand-in
 * server for the market's city, scrolling to the end asks for the next page with the offset the
 * server gave and adds its 4 cars; a sort choice and a price cell of the price popup ask again
 * from the first page with orderby / pricemin-pricemax and show the cars in that order / range; words
 * from the search page list the cars whose names hold them; a city tapped on the city list lists its cars.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketFragmentTest {

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
        // ButterKnife's click guard is static; an earlier test may have left it closed
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    private static Map<String, String> lastList() {
        return last("/dbm/u2/search/list");
    }

    /** The market in a new host, once its first page (20 of 北京's 24 cars) is in. */
    private static MarketFragment open() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketFragment fragment = new MarketFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> adapter(fragment).getData() != null && adapter(fragment).getData().size() == 20);
        return fragment;
    }

    private static UsedCarListAdapter adapter(MarketFragment fragment) {
        return AppTestSupport.inner(((LoadMoreRecyclerView) fragment.getView().findViewById(R.id.vj)).getAdapter());
    }

    /** Taps the search box and gives the market the search page's answer with these words. */
    private static void search(MarketFragment fragment, String words) {
        fragment.getView().findViewById(R.id.o9).performClick();
        Intent search = shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(SearchUsedCarActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("market_search", search.getStringExtra("origin"));
        shadowOf(fragment.getActivity()).receiveResult(search, 4, new Intent().putExtra("word", words).putExtra("query", words));
    }

    @Test
    public void listPagesSortsAndFiltersByPrice() throws Exception {
        MarketFragment fragment = open();
        LoadMoreRecyclerView list = (LoadMoreRecyclerView) fragment.getView().findViewById(R.id.vj);
        UsedCarListAdapter adapter = adapter(fragment);
        assertEquals("0", lastList().get("offset"));
        assertEquals("201", lastList().get("search_cityid"));
        assertEquals("0", lastList().get("orderby"));

        // next page: the offset the first answer gave
        list.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 10000);
        await(() -> adapter.getData().size() == 24);
        assertEquals("20", lastList().get("offset"));

        // sort: "价格最低" (second row) is orderby 2, from the first page again
        SortBarLayout bar = (SortBarLayout) fragment.getView().findViewById(R.id.vh);
        bar.getChildAt(0).performClick();
        PopupWindow sortPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = (ListView) ((ViewGroup) sortPopup.getContentView()).getChildAt(0);
        options.performItemClick(null, 1, 1);
        await(() -> "2".equals(lastList().get("orderby")));
        assertEquals("0", lastList().get("offset"));
        await(() -> adapter.getData().size() == 20 && wan(adapter.getData().get(0)) <= wan(adapter.getData().get(19)));
        for (int i = 1; i < 20; i++) {
            assertTrue(wan(adapter.getData().get(i - 1)) <= wan(adapter.getData().get(i)));
        }

        // price popup: the "5万-10万" cell asks for 5 to 10 (万), keeping the sort
        bar.getChildAt(2).performClick();
        PopupWindow pricePopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView prices = (GridView) pricePopup.getContentView().findViewById(R.id.ajn);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5万-10万", ((TextView) prices.getChildAt(2)).getText().toString());
        prices.performItemClick(prices.getChildAt(2), 2, 2);
        await(() -> "5".equals(lastList().get("pricemin")));
        assertEquals("10", lastList().get("pricemax"));
        assertEquals("2", lastList().get("orderby"));
        assertEquals("0", lastList().get("offset"));
        // 北京 has 10 cars from 5万 to under 10万, still lowest price first
        await(() -> adapter.getData().size() == 10);
        for (int i = 0; i < 10; i++) {
            SearchViewListData car = adapter.getData().get(i);
            assertTrue(car.getPrice(), wan(car) >= 5 && wan(car) < 10);
            assertTrue(i == 0 || wan(adapter.getData().get(i - 1)) <= wan(car));
        }
    }

    @Test
    public void wordFromTheSearchPageListsItsCars() throws Exception {
        MarketFragment fragment = open();
        UsedCarListAdapter adapter = adapter(fragment);
        // the search page answers 4 with the chosen words (see SearchHistoryAndHotWordsTest): no brand, part of
        // the model names of 12 of 北京's cars (80013-80024)
        search(fragment, "豪华版");

        await(() -> "豪华版".equals(lastList().get("query")) && adapter.getData().size() == 12);
        assertEquals("0", lastList().get("offset"));
        assertEquals("豪华版", ((TextView) fragment.getView().findViewById(R.id.vf)).getText().toString());
        for (SearchViewListData car : adapter.getData()) {
            assertTrue(car.getCarname(), car.getCarname().contains("豪华版"));
        }
    }

    @Test
    public void wordSearchedAfterAPriceListsAllItsCars() throws Exception {
        MarketFragment fragment = open();
        UsedCarListAdapter adapter = adapter(fragment);
        SortBarLayout bar = (SortBarLayout) fragment.getView().findViewById(R.id.vh);
        bar.getChildAt(2).performClick();
        GridView prices = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.ajn);
        shadowOf(Looper.getMainLooper()).idle();
        prices.performItemClick(prices.getChildAt(2), 2, 2);
        await(() -> "5".equals(lastList().get("pricemin")) && adapter.getData().size() == 10);

        // the search resets the price tab: the words' 12 cars, at any price
        search(fragment, "豪华版");
        await(() -> "豪华版".equals(lastList().get("query")));
        assertFalse(lastList().containsKey("pricemin"));
        await(() -> adapter.getData().size() == 12);
    }

    @Test
    public void aCityPickedFromTheCityListListsItsCars() throws Exception {
        org.robolectric.android.controller.ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        MarketFragment fragment = new MarketFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getView().findViewById(R.id.vg).performClick();
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(ShellViews.shows(cities, "成都"));
        ShellViews.layout(cities);
        View city = ShellViews.text(cities.getWindow().getDecorView(), 0, "成都");
        GridView grid = (GridView) city.getParent();
        grid.performItemClick(city, grid.indexOfChild(city), 0);
        await(() -> "205".equals(lastList().get("search_cityid")));
        host.destroy(); // the market stops hearing the next tests' filter events
    }

    @Test
    public void pricePopupConfirmsTheSliderRangeAndCloses() throws Exception {
        SortBarLayout bar = (SortBarLayout) open().getView().findViewById(R.id.vh);
        bar.getChildAt(2).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        TextView confirm = (TextView) content.findViewById(R.id.ajp);
        TextView close = (TextView) content.findViewById(R.id.ajq);
        assertEquals("确定", confirm.getText().toString());
        assertEquals("关闭", close.getText().toString());
        for (View button : new View[] { confirm, close }) {
            assertTrue(button.getHeight() > 0 && button.getHeight() < 1920 / 4);
        }

        // the low thumb dragged from 0 to the middle of the bar (index 25 of 51), then 确定
        SeekBarPressure seekBar = (SeekBarPressure) content.findViewById(R.id.ajo);
        float y = seekBar.getHeight() / 2f;
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, seekBar.getWidth() / 2f, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, seekBar.getWidth() / 2f, y, 0));
        int asked = ApiServer.posted("/dbm/u2/search/list").size();
        confirm.performClick();
        assertFalse(popup.isShowing());
        await(() -> ApiServer.posted("/dbm/u2/search/list").size() > asked);
        assertEquals(String.valueOf(seekBar.getProgressLow()), lastList().get("pricemin"));
        assertTrue(seekBar.getProgressLow() > 20 && seekBar.getProgressLow() < 30);

        // 关闭 only closes
        bar.getChildAt(2).performClick();
        assertTrue(popup.isShowing());
        int before = ApiServer.posted("/dbm/u2/search/list").size();
        shadowOf(Looper.getMainLooper()).idle();
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertEquals(before, ApiServer.posted("/dbm/u2/search/list").size());
    }

    @Test
    public void emptyResultShowsGuessYouLike() throws Exception {
        MarketFragment fragment = open();
        UsedCarListAdapter adapter = adapter(fragment);
        search(fragment, "运动版"); // words no car's name holds
        // no car of its own: the rows are the guesses
        await(() -> ApiServer.posted("/dbm/u2/search/guess_like").size() == 1 && adapter.getItemCount() > 0
                && (adapter.getData() == null || adapter.getData().isEmpty()));
        assertEquals("201", ApiServer.posted("/dbm/u2/search/guess_like").get(0).get("search_cityid"));
    }

    @Test
    public void advancedFilterConfirmedWithNoPriceLimitAsksNoUpperPrice() throws Exception {
        MarketFragment fragment = open();
        // the sort bar's filter tab opens the advanced filter; it is confirmed as it opened
        SortBarLayout bar = (SortBarLayout) fragment.getView().findViewById(R.id.vh);
        bar.getChildAt(3).performClick();
        Intent filter = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(AdvancedFilterActivity.class.getName(), filter.getComponent().getClassName());
        AdvancedFilterActivity advanced = Robolectric.buildActivity(AdvancedFilterActivity.class, filter).setup().get();
        advanced.findViewById(R.id.r0).performClick();

        assertTrue(AppTestSupport.waitFor(() -> ApiServer.posted("/dbm/u2/search/list").size() == 2));
        assertEquals("0", lastList().get("pricemin"));
        assertEquals("0", lastList().get("pricemax"));
        assertTrue(AppTestSupport.texts(bar.getChildAt(2)).contains("不限价格"));
    }

    private static double wan(SearchViewListData car) {
        return Double.parseDouble(car.getPrice().replace("万", ""));
    }
}
