package com.selvovel.u2market.filterdata;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.selvovel.u2market.R;
import com.selvovel.u2market.state.AppGlobals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

/**
 * The market list (used-car tab): the first page loads from the stand-in server (36 cars all over
 * the country, in pages of 20 and 16), the next page is added at the end, and a brand filter with a
 * price range changes what is asked and shown (宝马 from 14万 to 20万: its 3 cars at 15.09万). As the
 * home tab, the list left and shown again reports the cars seen when it is left.
 * Needs the app's Application (AppBootstrap.init) to have registered the modules.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    static SearchResultContract.SearchResultView presenterOf(MarketFragment fragment) throws Exception {
        Field f = MarketFragment.class.getDeclaredField("presenter");
        f.setAccessible(true);
        return (SearchResultContract.SearchResultView) f.get(fragment);
    }

    /** The market list in the host, once its first page (20 cars) is in. */
    static MarketFragment openMarket(FragmentActivity host) throws Exception {
        MarketFragment fragment = new MarketFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final SearchResultContract.SearchResultView presenter = presenterOf(fragment);
        await(() -> !presenter.isLoading() && presenter.getCarList().size() == 20);
        return fragment;
    }

    /** A fresh filter and the market list in a new host, once its first page is in. */
    static MarketFragment openMarket() throws Exception {
        AppGlobals.filterBean = com.selvovel.u2market.filter2.FilterHelper.createFilterBean(org.robolectric.RuntimeEnvironment.getApplication(), "");
        return openMarket(Robolectric.buildActivity(FragmentActivity.class).setup().get());
    }

    /** Taps the view of that id on the list and opens the page it starts for a result. */
    static <T extends android.app.Activity> T opens(MarketFragment fragment, int id, Class<T> page) {
        fragment.getView().findViewById(id).performClick();
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static int carRows(RecyclerView list) {
        int cars = 0;
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount() - 1; i++) {
            int type = adapter.getItemViewType(i);
            if (type == 0) {
                cars++;
            } else if (type == 1) {
                cars += 2;
            }
        }
        return cars;
    }

    @Test
    public void listLoadsPagesAndFollowsTheFilter() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final MarketFragment fragment = openMarket(activity);
        final SearchResultContract.SearchResultView presenter = presenterOf(fragment);
        final RecyclerView list = ((PullToRefreshRecyclerView) fragment.getView()
                .findViewById(R.id.ptrListViewMarket)).getRefreshableView();
        assertTrue(carRows(list) >= 4);
        // the first car's row: series and model, mileage
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        assertEquals("宝马3系 2015款 1.5T 自动舒适版", ((android.widget.TextView) list.findViewById(R.id.tvCarWholeName)).getText().toString());
        assertEquals(" / 8.4万公里", ((android.widget.TextView) list.findViewById(R.id.tvMileage)).getText().toString());

        // next page: the other 16 cars
        presenter.loadList(false);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !presenter.isLoading() && presenter.getCarList().size() == 36;
            }
        });
        assertEquals("80036", presenter.getCarList().get(35).getCarid());
        // past the end nothing more comes
        presenter.loadList(false);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !presenter.isLoading();
            }
        });
        assertEquals(36, presenter.getCarList().size());

        // brand 1 (宝马) from 14万 to 20万
        AppGlobals.filterBean.pin_pai.setId("1");
        AppGlobals.filterBean.pin_pai.setText("宝马");
        AppGlobals.filterBean.jia_ge.setLeftIndex(14);
        AppGlobals.filterBean.jia_ge.setRightIndex(20);
        presenter.loadList(true);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !presenter.isLoading() && presenter.getCarList().size() == 3;
            }
        });
        for (int i = 0; i < 3; i++) {
            assertEquals("1", presenter.getCarList().get(i).getBrandid());
            assertEquals("15.09万", presenter.getCarList().get(i).getPrice());
        }
    }

    @Test
    public void theListIsAskedForWithThePostThatItsRequestNames() throws Exception {
        openMarket();
        assertTrue(ApiServer.posted("/search/view/").size() > 0);
    }

    @Test
    public void theListPausesAndResumesAsTheHomeTab() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        openMarket(host.get());
        AppGlobals.homeFragmentTag = "MarketFragment";
        // back on the tab the cars shown are counted as seen, and leaving it again reports them
        host.pause().resume();
        int before = ApiServer.sent("/collect.gif").size();
        host.pause();
        await(() -> ApiServer.sent("/collect.gif").size() > before);
        Map<String, String> seen = ApiServer.sent("/collect.gif").get(before);
        assertTrue(seen.get("pl"), seen.get("pl").startsWith("carlist_expo_new#"));
        assertTrue(seen.get("ds"), seen.get("ds").startsWith("p#1,c#80001,"));
    }
}
