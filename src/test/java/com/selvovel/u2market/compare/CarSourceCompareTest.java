/*
 * Robolectric tests of CarSourceCompareActivity and its CarSourceCompareActivity list adapter,
 * CarSourceListAdapter. The first seeds the browse history with two car ids before the page is
 * built, waits until the pull-to-refresh list holds a data row, checks the ids sent to
 * /info/get_ids_detail, ticks a row whose car is not 80001 and reads the comparison address from
 * the started activity's intent. The second switches to the favourites tab and checks its empty
 * message. The third runs null and removal calls on a bare adapter.
 */
package com.selvovel.u2market.compare;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.R;
import com.selvovel.u2market.adapter.CarSourceListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import com.selvovel.ownerrent.ShellViews;

/**
 * Comparing cars, as the detail page's compare button opens it: the car of the detail page takes
 * the first slot, the browsed cars load from the stand-in server, a second car goes into the other
 * slot and "compare" opens the comparison web page with both cars.
 */
@RunWith(RobolectricTestRunner.class)
public class CarSourceCompareTest {

    @Test
    public void browsedCarsLoadAndTwoCarsAreCompared() throws Exception {
        // two cars browsed before
        U2MarketModuleImpl.getU2AppModule().getBrowseHistoryCache().add("80002");
        // The history is filled before the activity is built, so it is already there when the page
        // loads its browsed cars.
        U2MarketModuleImpl.getU2AppModule().getBrowseHistoryCache().add("80003");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarSourceCompareActivity.class);
        intent.putExtra("carid", "80001");
        intent.putExtra("CarSerialname", "宝马 宝马3系");
        intent.putExtra("CarModename", "2021款 1.5T 自动舒适版");
        intent.putExtra("add_compare_from", "add_compare_from_compare");
        final CarSourceCompareActivity page = Robolectric.buildActivity(CarSourceCompareActivity.class, intent).setup().get();

        final ListView list = (ListView) ((PullToRefreshBase<?>) page.findViewById(R.id.sbListUserCar)).getRefreshableView();
        // The ListView's count includes its header and footer rows, so a count above their sum
        // means at least one car row has arrived.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        List<Map<String, String>> asked = ApiServer.sent("/info/get_ids_detail/");
        // The request may be recorded with or without the trailing slash, so both paths are tried.
        if (asked.isEmpty()) {
            asked = ApiServer.sent("/info/get_ids_detail");
        }
        // Only the latest request is checked; it has to name the browsed car 80002.
        assertTrue(asked.get(asked.size() - 1).get("caridlist").contains("80002"));

        // bind the rows, then pick a browsed car for the second slot
        ListAdapter adapter = list.getAdapter();
        // -1 marks no row found; header rows do not yield SearchViewListData items and are
        // skipped, as is the page's own car 80001.
        int row = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof SearchViewListData && !"80001".equals(((SearchViewListData) item).getCarid())) {
                row = i;
                break;
            }
        }
        assertTrue(row >= 0);
        // getView binds a fresh row view, so the check icon can be clicked without the ListView
        // having laid out its children.
        adapter.getView(row, null, list).findViewById(R.id.iv_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1100);

        page.findViewById(R.id.tv_commit).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        String url = web.getStringExtra("webview_goto_url");
        // The second car may be either browsed car (80002 or 80003), so only the shared prefix
        // after the first slot's 80001 is checked.
        assertTrue(url, url.contains("carids=80001,8000"));
    }

    @Test
    public void theFavouritesTabShowsItsEmptyState() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarSourceCompareActivity.class);
        intent.putExtra("carid", "80001");
        intent.putExtra("add_compare_from", "add_compare_from_compare");
        final CarSourceCompareActivity page = Robolectric.buildActivity(CarSourceCompareActivity.class, intent).setup().get();

        assertTrue(ShellViews.shows(page, "收藏的"));
        page.findViewById(R.id.rb_collection).performClick();
        // Tapping favourites checks that radio button and unchecks the history one.
        assertTrue(((android.widget.RadioButton) page.findViewById(R.id.rb_collection)).isChecked());
        assertTrue(!((android.widget.RadioButton) page.findViewById(R.id.rb_history)).isChecked());
        assertTrue(ShellViews.shows(page, "您还没有收藏的车辆"));
    }

    @Test
    public void aNullListShowsAsEmptyAndCanBeCleared() {
        // A null list, then clear and remove on the empty adapter, should leave a count of zero.
        CarSourceListAdapter adapter = new CarSourceListAdapter(null, RuntimeEnvironment.getApplication());
        adapter.setDataList(null);
        adapter.clearData();
        adapter.removeData(new SearchViewListData());
        assertEquals(0, adapter.getCount());
    }
}
