/*
 * Signs a user in, opens MyFollowCarActivity and waits for the first page of 10 followed models in
 * its LoadMoreRecyclerView. The tests reach MyFollowCarAdapter through AppTestSupport.inner and
 * lay the list out to get row views. They check the adapter's rows alongside what ApiServer
 * recorded as posted and as kept.
 */
package com.selvovel.ownerrent.user.followcar;

import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/**
 * Followed cars: the list loads the user's followed models from the server; a long press and
 * "确定" unfollow the model on the server and take the row out of the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFollowCarActivityTest {

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
        OwnerrentTestEnv.signIn(null);
    }

    /** The followed cars' list, once its first page (10 models) is in. */
    private static LoadMoreRecyclerView open() throws Exception {
        LoadMoreRecyclerView list = Robolectric.buildActivity(MyFollowCarActivity.class).setup().get().findViewById(R.id.rv_orders);
        // The wait ends at exactly 10 rows, which is one full page.
        waitUntil(() -> AppTestSupport.<MyFollowCarAdapter>inner(list.getAdapter()).getItemCount() == 10);
        return list;
    }

    @Test
    public void unfollowingTakesTheModelOffTheList() throws Exception {
        LoadMoreRecyclerView list = open();
        MyFollowCarAdapter adapter = AppTestSupport.inner(list.getAdapter());
        // the newest followed model first, 10 a page
        assertEquals("3002", adapter.getItem(0).mode_id);

        // measure(0, 0) passes UNSPECIFIED specs, and layout then gives the list a 1080x1920 box
        // so that rows are bound.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        waitUntil(() -> list.getChildCount() > 0);
        assertTrue(AppTestSupport.shows((android.app.Activity) list.getContext(), "宝马 宝马3系 2021款 2.0T 自动豪华版"));
        // A long press on the first row, model 3002, opens the confirm AlertDialog.
        list.getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The row leaves the adapter only after the server replies, so the test waits for 10 - 1 =
        // 9 rows.
        waitUntil(() -> adapter.getItemCount() == 9);
        assertEquals("3002", ApiServer.posted("/zz/follow/mode_cancel").get(0).get("mode_id"));
        // kept("followmode") holds the follows the server still has, and 3002 must be gone from
        // it.
        assertFalse(ApiServer.kept("followmode").contains("3002"));
        assertEquals(9, adapter.getItemCount());
        // The next model, 3015, moves up to position 0.
        assertEquals("3015", adapter.getItem(0).mode_id);
    }

    @Test
    public void theNextPageLoadsAtTheListsEnd() throws Exception {
        LoadMoreRecyclerView list = open();
        MyFollowCarAdapter adapter = AppTestSupport.inner(list.getAdapter());
        // The list is scrolled until the adapter holds more than 10 rows, which means the load at
        // the end has fetched the next page.
        ShellViews.scrollUntil((MyFollowCarActivity) list.getContext(), list, () -> adapter.getItemCount() > 10);
        // the oldest followed model is the second page's row
        assertEquals(11, adapter.getItemCount());
        assertEquals("3006", adapter.getItem(10).mode_id);
        // Index 1 is the second mode_list post, for page "2". The 11 rows show that the second
        // page holds one model.
        assertEquals("2", ApiServer.posted("/zz/follow/mode_list").get(1).get("page"));
    }
}
