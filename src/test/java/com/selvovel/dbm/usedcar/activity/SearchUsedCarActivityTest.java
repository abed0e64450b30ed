/*
 * Drives SearchUsedCarActivity through Robolectric against ApiServer. Typing is checked to post a
 * tips request carrying the keyword. A tapped tip or a click on the button with id ob is checked
 * to finish the activity with result code 4 and the words in the "word" extra. The tapped tip is
 * also checked to land in SearchHistoryDao. setUp starts and resets the server and empties the
 * history before each test.
 */
package com.selvovel.dbm.usedcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.usedcar.bean.response.SearchHistoryBean;
import com.selvovel.dbm.usedcar.utils.SearchHistoryDao;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import apiserver.ApiServer;

/**
 * The used-car search job: typing asks the stand-in server for tips (searchTipsUrl with the typed
 * keyword), tapping a tip stores it in the history and returns it to the list (result 4, "word").
 */
@RunWith(RobolectricTestRunner.class)
public class SearchUsedCarActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        // Emptying the history here is what lets the first test read entry 0 as the word it just
        // tapped rather than one left by an earlier run.
        SearchHistoryDao.removeAllHistory();
    }

    @Test
    public void typedTextLoadsTipsAndATipComesBack() throws Exception {
        ActivityController<SearchUsedCarActivity> controller =
                Robolectric.buildActivity(SearchUsedCarActivity.class, new Intent()).setup();
        final SearchUsedCarActivity activity = controller.get();
        EditText input = (EditText) activity.findViewById(R.id.od);
        input.setText("宝马");
        // Runs the tasks the text change queued on the main looper, so the tips request can start
        // before the wait below.
        shadowOf(Looper.getMainLooper()).idle();

        final ListView tips = (ListView) activity.findViewById(R.id.w5);
        // waitFor only returns true once the list has rows, so the test fails here if the server's
        // answer never fills the adapter.
        assertTrue(AppTestSupport.waitFor(() -> tips.getAdapter() != null && tips.getAdapter().getCount() > 0));
        assertTrue(ApiServer.posted("/dbm/u2/search/tips").size() > 0);
        // Entry 0 is the first tips request recorded since the reset in setUp, so it holds the
        // keyword exactly as typed.
        assertEquals("宝马", ApiServer.posted("/dbm/u2/search/tips").get(0).get("keyword"));

        // The first visible row is clicked as position 0 with id 0.
        tips.performItemClick(tips.getChildAt(0), 0, 0);
        ShadowActivity shadow = shadowOf((Activity) activity);
        assertEquals(4, shadow.getResultCode());
        assertEquals("宝马", shadow.getResultIntent().getStringExtra("word"));
        SearchHistoryBean saved = SearchHistoryDao.getAllHistory().get(0);
        assertEquals("宝马", saved.word);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSearchButtonSearchesTheTypedWords() throws Exception {
        SearchUsedCarActivity activity = Robolectric.buildActivity(SearchUsedCarActivity.class, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.od)).setText("豪华版");
        shadowOf(Looper.getMainLooper()).idle();

        // No tip is touched in this test, so result 4 and the word must come from the text field
        // alone.
        activity.findViewById(R.id.ob).performClick();
        ShadowActivity shadow = shadowOf((Activity) activity);
        assertEquals(4, shadow.getResultCode());
        assertEquals("豪华版", shadow.getResultIntent().getStringExtra("word"));
        assertTrue(activity.isFinishing());
    }
}
