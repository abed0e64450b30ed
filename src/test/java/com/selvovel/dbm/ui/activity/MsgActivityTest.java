/*
 * Tests sign in, then open the notice screen or the message screen and find the MsgFragment whose
 * type argument matches, 1 for system notices and 3 for the followers box. Each waits until that
 * list holds the first page of ten. Rows are laid out before being clicked, and the requests for
 * listing, following and deleting are read back from the test server's record.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.adapter.MsgAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import apiserver.ApiServer;

/**
 * Message centre: the system notices load and open their page; in the followers box a follower
 * is followed back from the list, and a message deleted stays gone.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.signedIn();
    }

    /**
     * Returns the list of the first MsgFragment of this type that already has a view, or null;
     * waitUntil reads null as not ready, since a fragment can exist before its view does.
     */
    private static RecyclerView list(android.support.v4.app.FragmentActivity activity, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MsgFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.r);
            }
        }
        return null;
    }

    @Test
    public void systemNoticesOpenTheirPage() throws Exception {
        NotionMsgActivity activity = Robolectric.setupActivity(NotionMsgActivity.class);
        waitUntil(() -> list(activity, 1) != null && list(activity, 1).getAdapter().getItemCount() == 10);
        RecyclerView notices = list(activity, 1);
        assertEquals(10, notices.getAdapter().getItemCount());
        assertEquals("1", ApiServer.posted("/dbm/msg/list").get(0).get("type"));

        // Laid out so the list has child views to click.
        AccountTestEnv.layout(notices);
        notices.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The first notice opens a web page whose address ends in /dbm/h5/about.html.
        assertEquals(true, next.getStringExtra("url").endsWith("/dbm/h5/about.html"));

        // eleven notices (records/msgs.json): ten, then the one older than the last at the list's end
        AccountTestEnv.dragUp(notices, notices, activity.findViewById(R.id.ph));
        waitUntil(() -> notices.getAdapter().getItemCount() == 11);
        // The added row, at index 10, is message 102.
        assertEquals(102, ((MsgAdapter) notices.getAdapter()).getItem(10).getMsg_id());
        Map<String, String> older = last("/dbm/msg/list");
        // The older page is asked for with load_type 1 and msg_id 103 as the cursor, and 102 is
        // the one row it adds.
        assertEquals("1", older.get("load_type"));
        assertEquals("103", older.get("msg_id"));
    }

    @Test
    public void followerIsFollowedBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class).putExtra("fan_count", 2);
        MsgActivity activity = Robolectric.buildActivity(MsgActivity.class, intent).setup().get();
        waitUntil(() -> list(activity, 3) != null && list(activity, 3).getAdapter().getItemCount() == 10);
        RecyclerView fans = list(activity, 3);
        AccountTestEnv.layout(fans);
        TextView follow = (TextView) fans.getChildAt(0).findViewById(R.id.account_msg_follow);
        // The button of a follower not yet followed back reads 关注.
        assertEquals("关注", follow.getText().toString());

        follow.performClick();
        waitUntil(() -> !ApiServer.posted("/dbm/user/follow").isEmpty());
        Map<String, String> sent = ApiServer.posted("/dbm/user/follow").get(0);
        // The follow request names the follower, user 327, with type 1.
        assertEquals("327", sent.get("user_id"));
        assertEquals("1", sent.get("type"));
        // Laid out again so the row is bound anew and shows 已关注.
        AccountTestEnv.layout(fans);
        assertEquals("已关注", ((TextView) fans.getChildAt(0).findViewById(R.id.account_msg_follow)).getText().toString());
    }

    @Test
    public void deletedMessageStaysGone() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class).putExtra("fan_count", 2);
        MsgActivity activity = Robolectric.buildActivity(MsgActivity.class, intent).setup().get();
        waitUntil(() -> list(activity, 3) != null && list(activity, 3).getAdapter().getItemCount() == 10);
        RecyclerView fans = list(activity, 3);
        AccountTestEnv.layout(fans);
        // A long press asks for confirmation, and the positive button deletes.
        fans.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !ApiServer.posted("/dbm/msg/delete").isEmpty());
        // The first row is message 312, sent as msg_ids.
        assertEquals("312", ApiServer.posted("/dbm/msg/delete").get(0).get("msg_ids"));

        // Counting the list requests so far lets the wait below tell the new screen's request from
        // the old ones.
        int asked = ApiServer.posted("/dbm/msg/list").size();
        MsgActivity again = Robolectric.buildActivity(MsgActivity.class, intent).setup().get();
        waitUntil(() -> list(again, 3) != null && ApiServer.posted("/dbm/msg/list").size() > asked
                && list(again, 3).getAdapter().getItemCount() == 10);
        // Reopened with the same intent, the list starts at 311, so the server no longer returns
        // 312.
        assertEquals(311, ((MsgAdapter) list(again, 3).getAdapter()).getItem(0).getMsg_id());
    }
}
