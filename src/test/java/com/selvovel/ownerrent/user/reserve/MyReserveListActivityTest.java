/*
 * Signs a user in and opens MyReserveListActivity, whose lRecylerView wraps MyReserveAdapter. The
 * tests wait for rows, then check ordering, paging and the row click. One test submits a
 * reservation as a second user to show that each list belongs to its user. Another starts signed
 * out and sends the "login" local broadcast, then expects the list to fill. The last test pages
 * MyOrdersActivity the same way at 10 orders a page.
 */
package com.selvovel.ownerrent.user.reserve;

import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.ownerrent.ShellViews;
import com.selvovel.ownerrent.detail.CarDetailActivity;
import com.selvovel.ownerrent.user.order.MyOrdersActivity;
import com.selvovel.ownerrent.user.order.MyOrdersAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * My reservations and my orders load the signed-in user's lists from the server; a reservation
 * opens its model's detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReserveListActivityTest {

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
        OwnerrentTestEnv.signIn(null);
    }

    @Test
    public void aReservationOpensItsModel() throws Exception {
        LoadMoreRecyclerView list = reservations();
        MyReserveAdapter adapter = AppTestSupport.inner(list.getAdapter());
        Activity activity = (Activity) list.getContext();
        // the newest reservation first, 20 a page
        assertEquals(20, adapter.getItemCount());
        assertEquals("3005", adapter.getItem(0).mode_id);
        // The first request sends page_size "20", which matches the 20 rows shown.
        assertEquals("20", ApiServer.posted("/zz/user/reserve_list").get(0).get("page_size"));

        // measure(0, 0) and layout are needed before any row view exists to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        waitUntil(() -> list.getChildCount() > 0);
        assertTrue(AppTestSupport.shows(activity, "奥迪 奥迪A4L 2021款 1.5T 自动舒适版"));
        // The row click opens CarDetailActivity with the row's mode_id and from set to
        // "myreserve".
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CarDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3005", next.getStringExtra("mode_id"));
        assertEquals("myreserve", next.getStringExtra("from"));
    }

    @Test
    public void eachUserListsTheirOwnReservations() throws Exception {
        // a second user reserves 3005, which user 300 has reserved too
        com.selvovel.baserent.UserManager.UserEntity second = new com.selvovel.baserent.UserManager.UserEntity();
        // The second user is made by hand, and updateUser makes it the signed-in user without any
        // login request.
        second.user_id = "10002";
        second.token = "tk_13900139000";
        second.mobile = "13900139000";
        com.selvovel.baserent.UserManager.getInstance().updateUser(second);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.selvovel.resver.CarReseverKotlinActivity.class)
                .putExtra("mode_id", "3005").putExtra("city", "201");
        com.selvovel.resver.CarReseverKotlinActivity form = Robolectric.buildActivity(com.selvovel.resver.CarReseverKotlinActivity.class, intent).setup().get();
        // The form submits model 3005 in city 201. The success view becomes visible only after the
        // reply.
        form.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> form.findViewById(R.id.vgReseverSuccess).getVisibility() == android.view.View.VISIBLE);
        // reservations() is built after the user switch, so it lists only the second user's single
        // reservation.
        MyReserveAdapter mine = AppTestSupport.inner(reservations().getAdapter());
        assertEquals(1, mine.getItemCount());
        assertEquals("3005", mine.getItem(0).mode_id);

        // user 300's reservation of 3005 is kept besides
        assertEquals(2, java.util.Collections.frequency(ApiServer.kept("reserve"), "3005"));
    }

    @Test
    public void signingInReplacesTheEmptyViewWithTheList() throws Exception {
        // The test starts signed out.
        com.selvovel.baserent.UserManager.getInstance().updateUser(null);
        MyReserveListActivity activity = Robolectric.buildActivity(MyReserveListActivity.class).setup().get();
        assertTrue(AppTestSupport.shows(activity, "暂无预约"));
        // While signed out, the screen still sends one reserve_list request and shows the empty
        // text.
        waitUntil(() -> ApiServer.sent("/zz/user/reserve_list").size() == 1);
        // The condition never holds, so this is a plain wait with 500 as its argument before
        // signing in.
        AppTestSupport.waitFor(() -> false, 500);

        // Signing in alone does not refresh the screen. The test sends the "login" local broadcast
        // and expects the list to reload on it.
        OwnerrentTestEnv.signIn(null);
        android.support.v4.content.LocalBroadcastManager.getInstance(com.selvovel.AppConfig.getContext())
                .sendBroadcast(new Intent("login"));
        LoadMoreRecyclerView list = (LoadMoreRecyclerView) activity.findViewById(R.id.lRecylerView);
        waitUntil(() -> AppTestSupport.<MyReserveAdapter>inner(list.getAdapter()).getItemCount() > 0);
        // Once rows arrive, the empty text must no longer be anywhere in the window.
        assertFalse(AppTestSupport.texts(activity.getWindow().getDecorView()).contains("暂无预约"));
    }

    /** The signed-in user's reservation list, once rows came. */
    private static LoadMoreRecyclerView reservations() throws Exception {
        // The helper waits for any rows at all rather than an exact count, so callers check the
        // count themselves.
        LoadMoreRecyclerView list = Robolectric.buildActivity(MyReserveListActivity.class).setup().get().findViewById(R.id.lRecylerView);
        waitUntil(() -> AppTestSupport.<MyReserveAdapter>inner(list.getAdapter()).getItemCount() > 0);
        return list;
    }

    @Test
    public void theNextPageLoadsAtTheListsEnd() throws Exception {
        LoadMoreRecyclerView list = reservations();
        MyReserveAdapter adapter = AppTestSupport.inner(list.getAdapter());
        Activity activity = (Activity) list.getContext();
        assertEquals(20, adapter.getItemCount());
        // The list is scrolled until more than 20 rows are held, which means page 2 has loaded.
        ShellViews.scrollUntil(activity, list, () -> adapter.getItemCount() > 20);
        // the oldest reservation is the second page's row
        assertEquals(21, adapter.getItemCount());
        // Index 20 is the first row of page 2, model 3003.
        assertEquals("3003", adapter.getItem(20).mode_id);
        assertEquals("2", ApiServer.posted("/zz/user/reserve_list").get(1).get("page"));
    }

    @Test
    public void theOrdersLoad() throws Exception {
        MyOrdersActivity activity = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        LoadMoreRecyclerView list = (LoadMoreRecyclerView) activity.findViewById(R.id.rv_orders);
        final MyOrdersAdapter adapter = AppTestSupport.<MyOrdersAdapter>inner(list.getAdapter());
        // The adapter starts empty, so the test waits for the first page to arrive.
        waitUntil(() -> adapter.getItemCount() > 0);
        // the signed-in user's 12 orders, newest first, 10 a page; the second page holds the rest
        assertEquals(10, adapter.getItemCount());
        // The first order request asks for page "1".
        assertEquals("1", ApiServer.posted("/zz/user/order_list").get(0).get("page"));
        ShellViews.scrollUntil(activity, list, () -> adapter.getItemCount() > 10);
        // 12 = 10 from page 1 + 2 from page 2.
        assertEquals(12, adapter.getItemCount());
        assertEquals("2", ApiServer.posted("/zz/user/order_list").get(1).get("page"));
    }
}
