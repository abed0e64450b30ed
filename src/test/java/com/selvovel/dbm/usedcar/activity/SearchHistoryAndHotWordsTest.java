/*
 * Tests SearchUsedCarActivity started with an empty intent. Before each test, the environment is
 * reset, ButterKnife's click guard is reopened and the search history is replaced by a single
 * saved entry with a word and a query. One test taps that history chip and expects result code 4
 * with word and query extras and a finishing activity. The other waits for three hot-word chips
 * from the server, taps the first and expects result code 3 with a SearchForHotKeywordBean that
 * carries the title, brand id and series id.
 */
package com.selvovel.dbm.usedcar.activity;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.usedcar.bean.response.SearchForHotKeywordBean;
import com.selvovel.dbm.usedcar.bean.response.SearchHistoryBean;
import com.selvovel.dbm.usedcar.utils.SearchHistoryDao;
import com.selvovel.ownerrent.OwnerrentTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;


import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The used-car search page with an empty box: the saved words show as chips and a chip goes back
 * to the list as a keyword (result 4); the server's hot words show below and a hot word goes
 * back with its filter (result 3).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryAndHotWordsTest {

    @Before
    public void setUp() throws Exception {
        // Runs first, so the history changes below apply to a freshly reset environment.
        OwnerrentTestEnv.fresh();
        // ButterKnife's click guard is static; an earlier test may have left it closed
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Clearing before saving leaves exactly one history entry, which the first test's count of
        // 1 relies on.
        SearchHistoryDao.removeAllHistory();
        // Word and query differ, so the result extras show which field ends up under which key.
        SearchHistoryDao.saveHistoryCache(new SearchHistoryBean("宝马3系", "宝马3系 自动"));
    }

    /**
     * Each flow child wraps a text view, which is looked up inside the child at index i.
     */
    private static TextView chip(ViewGroup flow, int i) {
        return (TextView) flow.getChildAt(i).findViewById(R.id.af9);
    }

    @Test
    public void savedWordGoesBackAsKeyword() throws Exception {
        SearchUsedCarActivity activity = Robolectric.buildActivity(SearchUsedCarActivity.class, new Intent()).setup().get();
        final ViewGroup history = (ViewGroup) activity.findViewById(R.id.us);
        // Waits for the flow to hold the one saved entry before reading its text.
        await(() -> history.getChildCount() == 1);
        assertEquals("宝马3系", chip(history, 0).getText().toString());

        // The click goes to the inner text view, and the guard reopened in setUp lets it through.
        chip(history, 0).performClick();
        ShadowActivity shadow = shadowOf((Activity) activity);
        assertEquals(4, shadow.getResultCode());
        assertEquals("宝马3系", shadow.getResultIntent().getStringExtra("word"));
        assertEquals("宝马3系 自动", shadow.getResultIntent().getStringExtra("query"));
        // Setting a result is not enough on its own; the page must also be finishing for that
        // result to be delivered.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hotWordGoesBackWithItsFilter() throws Exception {
        SearchUsedCarActivity activity = Robolectric.buildActivity(SearchUsedCarActivity.class, new Intent()).setup().get();
        final ViewGroup hot = (ViewGroup) activity.findViewById(R.id.v0);
        // Waiting for three chips also waits for the hot-word request to finish, since the chips
        // come from its answer.
        await(() -> hot.getChildCount() == 3);
        assertTrue(ApiServer.posted("/dbm/u2/search/hot_keywords").size() > 0);
        assertEquals("宝马X1", chip(hot, 0).getText().toString());

        chip(hot, 0).performClick();
        ShadowActivity shadow = shadowOf((Activity) activity);
        assertEquals(3, shadow.getResultCode());
        // The hot word comes back as a Serializable extra, so its filter fields travel with it.
        SearchForHotKeywordBean bean = (SearchForHotKeywordBean) shadow.getResultIntent().getSerializableExtra("searchForHotKeywordBean");
        assertEquals("宝马X1", bean.getTitle());
        // The brand and series ids come from the server's hot-word entry, not from the chip text.
        assertEquals("1", bean.getParam().getBrandid());
        assertEquals("102", bean.getParam().getSerieid());
        assertTrue(activity.isFinishing());
    }
}
