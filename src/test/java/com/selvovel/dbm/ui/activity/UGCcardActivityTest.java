/*
 * Opens an author's card for owner 301 while signed in, waits for the name from the server and
 * checks that the show request carried user_id 301. It then taps the follow label and waits for
 * its text to change. A second card built from the same intent then shows whether the follow was
 * kept on the server side rather than only in the first screen.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.selvovel.dbm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** An author's card: the author and the shows load by owner id; "关注" follows the author. */
@RunWith(RobolectricTestRunner.class)
public class UGCcardActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.signedIn();
    }

    @Test
    public void authorLoadsAndIsFollowed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UGCcardActivity.class)
                .putExtra("owner_id", "301").putExtra("data", "宝马车主");
        UGCcardActivity activity = Robolectric.buildActivity(UGCcardActivity.class, intent).setup().get();
        TextView name = (TextView) activity.findViewById(R.id.n9);
        TextView follow = (TextView) activity.findViewById(R.id.nd);
        // Polls until the name view shows the nickname served for 301; the intent's "data" extra
        // holds a different text, so a pass means the server answer was bound.
        waitUntil(() -> "车友小王".equals(name.getText().toString()));
        assertEquals("301", ApiServer.posted("/dbm/user/ugc_shows").get(0).get("user_id"));
        assertEquals("关注", follow.getText().toString());

        follow.performClick();
        waitUntil(() -> "已关注".equals(follow.getText().toString()));
        assertEquals("1", ApiServer.posted("/dbm/user/follow").get(0).get("type"));
        // the author's card opened again says so
        UGCcardActivity again = Robolectric.buildActivity(UGCcardActivity.class, intent).setup().get();
        TextView followAgain = (TextView) again.findViewById(R.id.nd);
        waitUntil(() -> "已关注".equals(followAgain.getText().toString()));
        assertEquals("已关注", followAgain.getText().toString());
    }
}
