/*
 * Signs in and opens the recommended-friends list, then waits for three rows. Following the first
 * row must send a follow request for user 304 and leave two rows.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovel.dbm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** Recommended friends: the list loads; following one takes the user off the list. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFriendActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.signedIn();
    }

    @Test
    public void followedFriendLeavesTheList() throws Exception {
        RecommendFriendActivity activity = Robolectric.setupActivity(RecommendFriendActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.r);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Laying out the list creates the child views that getChildAt reads.
        AccountTestEnv.layout(list);
        assertEquals("宝马车主小李", ((TextView) list.getChildAt(0).findViewById(R.id.account_recommend_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.account_recommend_follow).performClick();
        // The row leaves only once the follow has been handled, so the count is polled.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("304", ApiServer.posted("/dbm/user/follow").get(0).get("user_id"));
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
