/*
 * Builds Shop4SActivity for dealer 7001 with a city extra and walks its list: a
 * HeaderFooterAdapter wraps a SeriesAdapter, and each series row holds a nested recyclerInner of
 * models. The tests measure and lay out the lists by hand before reading child views, and they
 * wait on adapter counts because the data arrives asynchronously. Requests are checked through
 * ApiServer.posted, whose list keeps the calls in order. The first /zz/shop4s/detail post is the
 * page load and the second is the series expansion.
 */
package com.selvovel.ownerrent.shop4s;

import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.ownerrent.detail.CarDetailActivity;
import com.selvovel.ui.adapter.HeaderFooterAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * A 4S dealer page: the dealer and its series load from the server, a series opens to its models
 * (asked for that series), and a model opens its detail page for this dealer and city; in a city
 * the dealer is not in, the page says the dealer has no car on sale.
 */
@RunWith(RobolectricTestRunner.class)
public class Shop4SActivityTest {

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
    }

    @Test
    public void aSeriesOpensToItsModels() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Shop4SActivity.class)
                .putExtra("shop4sid", "7001").putExtra("city", "201");
        final Shop4SActivity activity = Robolectric.buildActivity(Shop4SActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // getInnerAdapter unwraps the header and footer wrapper, so the counts and positions below
        // are those of the SeriesAdapter.
        final SeriesAdapter series = (SeriesAdapter) ((HeaderFooterAdapter) list.getAdapter()).getInnerAdapter();
        waitUntil(() -> series.getItemCount() > 0);
        // Dealer 7001 in city 201 has exactly 4 series.
        assertEquals(4, series.getItemCount());
        assertEquals("北京星德宝汽车销售服务有限公司", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvToMap).getVisibility());

        // The RecyclerView creates no child views until it is measured and laid out. Without these
        // calls, getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.tvToggle).performClick();
        // is_expand is a String flag, and "1" marks the series as open.
        waitUntil(() -> "1".equals(series.getItem(0).is_expand));
        // Index 1 is the expansion's post, made after the page load at index 0. It asks type 2 for
        // series 101, which is the first row.
        assertEquals("101", ApiServer.posted("/zz/shop4s/detail").get(1).get("series_id"));
        assertEquals("2", ApiServer.posted("/zz/shop4s/detail").get(1).get("type"));

        // A second layout pass binds the expanded row, so its recyclerInner exists and gets its
        // adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        final RecyclerView inner = (RecyclerView) list.getChildAt(0).findViewById(R.id.recyclerInner);
        waitUntil(() -> inner.getAdapter() != null && inner.getAdapter().getItemCount() == 2);
        assertEquals(2, inner.getAdapter().getItemCount());
        // The width matches the outer list exactly, and AT_MOST bounds the inner list's height to
        // 400.
        inner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        inner.layout(0, 0, 1080, 400);
        waitUntil(() -> inner.getChildCount() > 0);
        inner.getChildAt(0).performClick();
        // The model click starts CarDetailActivity with model 3001 plus the shop4sid and city that
        // came in this page's intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CarDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3001", next.getStringExtra("mode_id"));
        assertEquals("7001", next.getStringExtra("dealerid"));
        assertEquals("201", next.getStringExtra("city"));
    }

    @Test
    public void anOpenSeriesIsReportedOnceNotOnEachRebind() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Shop4SActivity.class)
                .putExtra("shop4sid", "7001").putExtra("city", "201");
        final Shop4SActivity activity = Robolectric.buildActivity(Shop4SActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        final SeriesAdapter series = (SeriesAdapter) ((HeaderFooterAdapter) list.getAdapter()).getInnerAdapter();
        // A one-element array lets the anonymous listener count calls, because a captured local
        // must be effectively final.
        final int[] expanded = new int[1];
        // The empty callbacks make series and model clicks do nothing here, so only expansions are
        // counted.
        series.setListener(new SeriesAdapter.SeriesListener() {
            @Override
            public void onSeriesClick(Shop4SOuterEntity.SeriesBean item, int position) {
            }

            @Override
            public void onInnerModeClick(Shop4SInnerModeEntity item, int position) {
            }

            @Override
            public void onSeriesExpanded(int position) {
                expanded[0]++;
            }
        });
        waitUntil(() -> series.getItemCount() > 0);
        layout(list);
        waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.tvToggle).performClick();
        waitUntil(() -> "1".equals(series.getItem(0).is_expand));
        layout(list);
        // The view tree's global layout listeners are fired by hand. The expansion is expected to
        // be reported exactly once by this point.
        list.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, expanded[0]);

        // the row is bound again, as when it is scrolled back into view
        series.notifyDataSetChanged();
        // After the rebind, another layout and global-layout pass must leave the count at 1, so a
        // row that is already open is not reported again.
        layout(list);
        list.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, expanded[0]);
    }

    /**
     * This is the same 1080x1920 measure and layout as the first test, and it is needed before any
     * child view exists.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void inAnotherCityTheDealerHasNoCarOnSale() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Shop4SActivity.class)
                .putExtra("shop4sid", "7001").putExtra("city", "202");
        Shop4SActivity activity = Robolectric.buildActivity(Shop4SActivity.class, intent).setup().get();
        // For city 202 the page shows the no-car message in place of series.
        assertTrue(com.selvovel.ownerrent.ShellViews.shows(activity, "该经销商暂无在售车型"));
        // Index 0 is the page's own detail post, and its city_id is the intent's city extra.
        assertEquals("202", ApiServer.posted("/zz/shop4s/detail").get(0).get("city_id"));
    }
}
