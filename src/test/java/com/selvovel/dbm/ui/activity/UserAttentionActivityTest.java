/*
 * Opens UserAttentionActivity through open() with a user id and a list kind (0 followed people, 1
 * fans, 2 followed cars, as the cases use them) and waits for the adapter to fill from the server.
 * It lays the window out so rows exist as child views, then clicks inside rows and checks the
 * requests ApiServer recorded. Reopening a list after a change checks what the server kept, not
 * what the first screen holds.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.adapter.AttentionRecylerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import apiserver.ApiServer;

/**
 * Followed people, fans and cars: the lists are what the server keeps as followed, shown on the screen; a fan's
 * button says whether I follow them and follows them, and my own row offers no follow.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAttentionActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.signedIn();
    }

    /**
     * Builds and resumes a fresh screen on each call; the kind goes in original_user_attention and
     * the user whose lists are shown goes in show_user_id.
     */
    private static UserAttentionActivity open(String userId, int kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAttentionActivity.class)
                .putExtra("original_user_attention", kind).putExtra("show_user_id", userId);
        return Robolectric.buildActivity(UserAttentionActivity.class, intent).setup().get();
    }

    @Test
    public void followedPeopleAreListed() throws Exception {
        UserAttentionActivity first = open("300", 0);
        RecyclerView list = (RecyclerView) first.findViewById(R.id.r);
        // Twenty rows is a full first page: with 21 people followed, a first page of 20 leaves
        // exactly one for page 2, which the drag below fetches.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        assertEquals("关注的人", ((TextView) first.findViewById(R.id.e4)).getText().toString());
        assertEquals("0", ApiServer.sent("/dbm/user/attention_list").get(0).get("type"));

        // the list has room on the screen and shows its row
        AccountTestEnv.layout(first.getWindow().getDecorView());
        // The layout call gives the list its height and binds the rows as children, which these
        // two checks read.
        assertTrue(list.getHeight() > 0);
        assertEquals(20, list.getChildCount());

        // 300 follows 21 people (records/users.json): twenty, then the last one at the list's end
        AccountTestEnv.dragUp(first.getWindow().getDecorView(), list, first.findViewById(R.id.ph));
        AttentionRecylerAdapter rows = (AttentionRecylerAdapter) list.getAdapter();
        waitUntil(() -> rows.getItemCount() == 21);
        assertEquals("车友326", rows.getItem(20).getNickname());
        // last() reads the latest recorded request, so page "2" proves the drag asked for the next
        // page rather than reloading the first.
        assertEquals("2", last("/dbm/user/attention_list").get("page"));
    }

    @Test
    public void aFanShowsWhetherIFollowThemAndMyOwnRowOffersNoFollow() throws Exception {
        // 301 follows 300, who does not follow back; 300 is the only fan of 302 (records/users.json)
        UserAttentionActivity fans = open("300", 1);
        RecyclerView list = (RecyclerView) fans.findViewById(R.id.r);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        AccountTestEnv.layout(fans.getWindow().getDecorView());
        assertEquals("车友小王", ((TextView) list.getChildAt(0).findViewById(R.id.attention_name)).getText().toString());
        // The first fan is 301, whom 300 does not follow back, so the button offers the follow and
        // a tap must post 301's id.
        assertEquals("+ 关注", ((TextView) list.getChildAt(0).findViewById(R.id.attention_follow)).getText().toString());
        list.getChildAt(0).findViewById(R.id.attention_follow).performClick();
        waitUntil(() -> !ApiServer.posted("/dbm/user/follow").isEmpty());
        assertEquals("301", ApiServer.posted("/dbm/user/follow").get(0).get("user_id"));

        UserAttentionActivity theirs = open("302", 1);
        RecyclerView mine = (RecyclerView) theirs.findViewById(R.id.r);
        waitUntil(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        AccountTestEnv.layout(theirs.getWindow().getDecorView());
        // Seen as 302's fans, the only row is the signed-in user's own, and its follow button is
        // hidden entirely rather than disabled.
        assertEquals(android.view.View.GONE, mine.getChildAt(0).findViewById(R.id.attention_follow).getVisibility());
    }

    @Test
    public void aSeriesUnfollowedIsGoneFromTheFollowedCars() throws Exception {
        // 300 follows the series 101 (records/users.json)
        UserAttentionActivity cars = open("300", 2);
        RecyclerView list = (RecyclerView) cars.findViewById(R.id.r);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        AccountTestEnv.layout(cars.getWindow().getDecorView());
        list.getChildAt(0).findViewById(R.id.attention_follow).performClick();
        AttentionRecylerAdapter adapter = (AttentionRecylerAdapter) list.getAdapter();
        // The tap unfollows in place: the row's follow field turns "0" while the row stays as item
        // 0 of the open list.
        waitUntil(() -> "0".equals(adapter.getItem(0).getFollow()));
        assertEquals("0", adapter.getItem(0).getFollow());
        assertEquals("101", ApiServer.posted("/dbm/series/follow").get(0).get("series_id"));

        // the list asked for again has no car: the server kept the unfollow
        UserAttentionActivity again = open("300", 2);
        // The reopened list is judged by R.id.gw becoming visible once its answer is bound.
        waitUntil(() -> again.findViewById(R.id.gw).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.VISIBLE, again.findViewById(R.id.gw).getVisibility());
    }
}
