/*
 * Checks the profile page and the user show list against ApiServer. Each case signs in, starts an
 * activity through Robolectric, and polls until the server's answer reaches the views or the
 * adapter. It then checks what is shown and the parameters ApiServer recorded for each request.
 * The two show-list cases differ only in their intent extras, which pick the user and the list
 * type.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.adapter.FeedRecyclerAdapter;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import apiserver.ApiServer;

/**
 * The user's own home page: the logged-in user's profile loads (no user id: the server's own); another
 * user's liked shows list those the server keeps as liked by that user.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonHomeActivityTest {

    /**
     * Runs before each case, so every one starts signed in. The profile case opens without any
     * user id and relies on this.
     */
    @Before
    public void setUp() throws Exception {
        AccountTestEnv.signedIn();
    }

    @Test
    public void ownProfileLoads() throws Exception {
        // setupActivity takes the activity through create, start and resume, so the profile
        // request is already on its way when the wait begins.
        PersonHomeActivity activity = Robolectric.setupActivity(PersonHomeActivity.class);
        // The null check keeps the poll from failing before the name view exists. The text check
        // waits for the server's answer, which arrives asynchronously.
        waitUntil(() -> activity.findViewById(R.id.vz) != null
                && "我自己".equals(((TextView) activity.findViewById(R.id.vz)).getText().toString()));
        assertEquals("我自己", ((TextView) activity.findViewById(R.id.vz)).getText().toString());
        // Only the first user/info request is checked, so the source of any later reload is not
        // covered here.
        assertEquals("fromUserHome", ApiServer.sent("/dbm/user/info").get(0).get("source"));
    }

    @Test
    public void anotherUsersLikedShowsAreListed() throws Exception {
        // List type 2 asks for the shows user 301 liked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserShowListActivity.class)
                .putExtra("show_user_id", "301").putExtra("user_list_type", "2");
        UserShowListActivity activity = Robolectric.buildActivity(UserShowListActivity.class, intent).setup().get();
        // Counts are read from the feed adapter's entities rather than from laid-out rows, so they
        // don't depend on layout.
        FeedRecyclerAdapter shows = AppTestSupport.inner(((LoadMoreRecyclerView) activity.findViewById(R.id.r)).getAdapter());
        // 301 likes 5002, 5003, 5006, 5008, 5009, 5010 and 5013 (records/shows.json: liked_by)
        waitUntil(() -> shows.getEntities() != null && shows.getEntities().size() == 7);
        // These two checks tie the extras show_user_id and user_list_type to the request fields
        // user_id and list_type.
        assertEquals("301", ApiServer.sent("/dbm/user/show_list").get(0).get("user_id"));
        assertEquals("2", ApiServer.sent("/dbm/user/show_list").get(0).get("list_type"));
        assertEquals(7, shows.getEntities().size());
        assertEquals("5002", shows.getEntities().get(0).getShow_id());
    }

    @Test
    public void ownShowsLoadTheirSecondPageAtTheEnd() throws Exception {
        // List type 1 asks for the shows user 300 posted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserShowListActivity.class)
                .putExtra("show_user_id", "300").putExtra("user_list_type", "1");
        UserShowListActivity activity = Robolectric.buildActivity(UserShowListActivity.class, intent).setup().get();
        LoadMoreRecyclerView list = (LoadMoreRecyclerView) activity.findViewById(R.id.r);
        FeedRecyclerAdapter shows = AppTestSupport.inner(list.getAdapter());
        // 300 posted eleven shows (records/shows.json): ten, then the oldest at the list's end
        waitUntil(() -> shows.getEntities() != null && shows.getEntities().size() == 10);
        // The first page of ten must be in before the drag; otherwise the drag could reach the end
        // of an empty list and load nothing.
        AccountTestEnv.dragUp(activity.getWindow().getDecorView(), list, list);
        waitUntil(() -> shows.getEntities().size() == 11);
        // Index 10 is the eleventh entity, the one appended by the second page.
        assertEquals("5030", shows.getEntities().get(10).getShow_id());
        // last() reads the newest show_list request, so this shows the appended row came from page
        // 2.
        assertEquals("2", last("/dbm/user/show_list").get("page"));
    }
}
