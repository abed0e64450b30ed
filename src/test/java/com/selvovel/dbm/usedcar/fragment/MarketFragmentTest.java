package com.selvovel.dbm.usedcar.fragment;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.SortBarLayout;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.usedcar.activity.SearchUsedCarActivity;
import com.selvovel.dbm.usedcar.adapter.UsedCarListAdapter;
import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The content app's used-car market: the first page (20 of 24 cars) loads from the stand-in
 * server for the market's city, scrolling to the end asks for the next page with the offset the
 * server gave and adds its 4 cars; a sort choice and a price cell of the price popup ask again
 * from the first page with orderby / pricemin-pricemax and show the cars in that order / range.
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
        List<Map<String, String>> sent = ApiServer.posted("/dbm/u2/search/list");
        return sent.get(sent.size() - 1);
    }

    @Test
    public void listPagesSortsAndFiltersByPrice() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketFragment fragment = new MarketFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        final LoadMoreRecyclerView list = (LoadMoreRecyclerView) fragment.getView().findViewById(R.id.vj);
        final UsedCarListAdapter adapter = AppTestSupport.<UsedCarListAdapter>inner(list.getAdapter());
        await(() -> adapter.getData() != null && adapter.getData().size() == 20);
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
        prices.performItemClick(prices.getChildAt(2), 2, 2);
        await(() -> "5".equals(lastList().get("pricemin")));
        assertEquals("10", lastList().get("pricemax"));
        assertEquals("2", lastList().get("orderby"));
        assertEquals("0", lastList().get("offset"));
        await(() -> adapter.getData().size() < 20);
        assertTrue(adapter.getData().size() > 0);
        for (SearchViewListData car : adapter.getData()) {
            assertTrue(car.getPrice(), wan(car) >= 5 && wan(car) <= 10);
        }
    }

    @Test
    public void wordFromTheSearchPageListsItsCars() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketFragment fragment = new MarketFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        LoadMoreRecyclerView list = (LoadMoreRecyclerView) fragment.getView().findViewById(R.id.vj);
        final UsedCarListAdapter adapter = AppTestSupport.<UsedCarListAdapter>inner(list.getAdapter());
        await(() -> adapter.getData() != null && adapter.getData().size() == 20);

        fragment.getView().findViewById(R.id.o9).performClick();
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SearchUsedCarActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("market_search", search.getStringExtra("origin"));
        // the search page answers 4 with the chosen word (see SearchHistoryAndHotWordsTest)
        shadowOf(activity).receiveResult(search, 4, new Intent().putExtra("word", "宝马").putExtra("query", "宝马"));

        await(() -> "宝马".equals(lastList().get("query")) && adapter.getData().size() < 20);
        assertEquals("0", lastList().get("offset"));
        assertEquals("宝马", ((TextView) fragment.getView().findViewById(R.id.vf)).getText().toString());
        assertTrue(adapter.getData().size() > 0);
        for (SearchViewListData car : adapter.getData()) {
            assertEquals("宝马", car.getBrandname());
        }
    }

    @Test
    public void emptyResultShowsGuessYouLike() throws Exception {
        ApiServer.use("/dbm/u2/search/list", "empty");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketFragment fragment = new MarketFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        LoadMoreRecyclerView list = (LoadMoreRecyclerView) fragment.getView().findViewById(R.id.vj);
        final UsedCarListAdapter adapter = AppTestSupport.<UsedCarListAdapter>inner(list.getAdapter());
        await(() -> ApiServer.posted("/dbm/u2/search/guess_like").size() == 1 && adapter.getItemCount() > 0);
        assertEquals("201", ApiServer.posted("/dbm/u2/search/guess_like").get(0).get("search_cityid"));
        assertTrue(adapter.getData() == null || adapter.getData().isEmpty());
    }

    private static double wan(SearchViewListData car) {
        return Double.parseDouble(car.getPrice().replace("万", ""));
    }
}
