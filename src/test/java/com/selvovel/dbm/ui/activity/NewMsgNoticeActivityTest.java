/*
 * Drives the push-notice settings screen against the test API server: each test opens the activity
 * as a signed-in user, waits for the switches read from the server to be drawn, taps them, and
 * checks both each switch's icon and the params posted to push_params_save. The icon helper
 * reports which drawable resource a switch's ImageView was built from. Tapping m0 from ab_ to aba
 * posts 1, and tapping it back posts 0, so aba is the "on" picture and ab_ the "off" one. A second
 * activity started partway through the first test shows that a saved switch survives a fresh read
 * from the server.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.selvovel.dbm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/** Push-notice switches: shown as the server keeps them; a tap sends just that switch, flipped, and it is kept. */
@RunWith(RobolectricTestRunner.class)
public class NewMsgNoticeActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.signedIn();
    }

    private static int icon(NewMsgNoticeActivity activity, int id) {
        // Robolectric records the resource id a drawable was created from, so comparing it with
        // R.drawable ids tells which state icon the view carries without looking at pixels.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchesLoadAndFlip() throws Exception {
        NewMsgNoticeActivity activity = Robolectric.setupActivity(NewMsgNoticeActivity.class);
        // Polls until the values read from the server have been applied; the icons are only
        // asserted after that.
        waitUntil(() -> icon(activity, R.id.m0) == R.drawable.ab_);
        assertEquals(R.drawable.aba, icon(activity, R.id.lw));
        assertEquals(R.drawable.ab_, icon(activity, R.id.m0));

        activity.findViewById(R.id.m0).performClick();
        // The icon flips at once, before the server has answered; the wait below then checks that
        // exactly one post went out.
        assertEquals(R.drawable.aba, icon(activity, R.id.m0));
        waitUntil(() -> ApiServer.posted("/dbm/user/push_params_save").size() == 1);
        // the switches read again show it on
        NewMsgNoticeActivity again = Robolectric.setupActivity(NewMsgNoticeActivity.class);
        waitUntil(() -> icon(again, R.id.m0) == R.drawable.aba);
        assertEquals(R.drawable.aba, icon(again, R.id.m0));

        // Tapping the first activity again flips m0 back, so this test's posts now number two:
        // first 1, then 0.
        activity.findViewById(R.id.m0).performClick();
        waitUntil(() -> ApiServer.posted("/dbm/user/push_params_save").size() == 2);
        List<Map<String, String>> posts = ApiServer.posted("/dbm/user/push_params_save");
        // Each post holds only the tapped switch's key, with the value as a string inside a JSON
        // object, not the whole set of switches.
        assertEquals("{\"follow_nodify\":\"1\"}", posts.get(0).get("params"));
        assertEquals("{\"follow_nodify\":\"0\"}", posts.get(1).get("params"));
        assertEquals(R.drawable.ab_, icon(activity, R.id.m0));
    }

    /** 300's system switch is on at the server (records/users.json): tapped off, then on again. */
    @Test
    public void aSwitchTurnedOffTurnsOnAgain() throws Exception {
        NewMsgNoticeActivity activity = Robolectric.setupActivity(NewMsgNoticeActivity.class);
        waitUntil(() -> icon(activity, R.id.m0) == R.drawable.ab_);

        activity.findViewById(R.id.lw).performClick();
        // Drains the main looper between the taps, so the first tap's queued work has run before
        // the second tap reads the switch.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.lw).performClick();
        waitUntil(() -> ApiServer.posted("/dbm/user/push_params_save").size() == 2);
        // the two posts may reach the server in either order
        List<String> sent = new ArrayList<>();
        for (Map<String, String> post : ApiServer.posted("/dbm/user/push_params_save")) {
            sent.add(post.get("params"));
        }
        // Sorting makes the check independent of arrival order; the two values prove that one tap
        // sent 0 and the other sent 1.
        Collections.sort(sent);
        assertEquals(Arrays.asList("{\"system_nodify\":\"0\"}", "{\"system_nodify\":\"1\"}"), sent);
    }
}
