/*
 * Hosts InteractionFragment in a Robolectric activity and checks it against requests recorded by
 * ApiServer. One test waits for the hot-topics, parts and actions requests, then looks for their
 * texts on screen. The other pauses and resumes the host and checks that the actions reload into
 * the same holder without adding a second actions head.
 */
package com.selvovel.dbm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import com.selvovel.dbm.ui.adapter.InteractionAdapter;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import apiserver.ApiServer;

/** The community tab: its actions, hot topics and communities load from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InteractionFragmentTest {

    @Test
    public void communityTabLoads() throws Exception {
        AppTestSupport.wifi();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InteractionFragment()).commitNow();
        // The three loads finish asynchronously, so waitFor polls until each endpoint has at least
        // one recorded request.
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.sent("/dbm/community/hot_topics").isEmpty()
                && !ApiServer.sent("/dbm/community/parts").isEmpty() && !ApiServer.sent("/dbm/community/actions").isEmpty()));
        // the actions head, then the first community with its latest post and counts
        assertTrue(AppTestSupport.shows(host, "晒车有礼"));
        assertTrue(AppTestSupport.shows(host, "提车一周，说说宝马3系的真实感受"));
        assertTrue(AppTestSupport.shows(host, "3评论   1赞"));
    }

    @Test
    public void theActionsHeadStaysSingleWhenTheTabResumesAgain() throws Exception {
        AppTestSupport.wifi();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        InteractionFragment tab = new InteractionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue(AppTestSupport.shows(host, "晒车有礼"));
        // Both fields are private, so they are read by reflection. The list reference is kept so
        // the same list can be checked after the reload, and its first element marks the old
        // contents.
        List<?> actions = ReflectionHelpers.getField(ReflectionHelpers.getField(tab, "actionViewHolder"), "actions");
        Object first = actions.get(0);
        // back from an action's web page: the actions load again
        controller.pause().resume();
        // Exactly two actions requests are expected: the first load and the one after resume. A
        // different first element shows the list was refilled.
        assertTrue(AppTestSupport.waitFor(() -> ApiServer.sent("/dbm/community/actions").size() == 2
                && !actions.isEmpty() && actions.get(0) != first));
        // the actions head and the news head, the actions head only once
        InteractionAdapter adapter = ReflectionHelpers.getField(tab, "adapter");
        // A second actions head added on resume would make this three.
        assertEquals(2, adapter.getHeaderCount());
    }
}
