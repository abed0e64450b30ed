package com.selvovel.dbm.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** The community tab: its actions, hot topics and communities load from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InteractionFragmentTest {

    @Test
    public void communityTabLoads() throws Exception {
        AppTestSupport.wifi();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InteractionFragment()).commitNow();
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.sent("/dbm/community/hot_topics").isEmpty()
                && !ApiServer.sent("/dbm/community/parts").isEmpty() && !ApiServer.sent("/dbm/community/actions").isEmpty()));
        // the actions head, then the first community with its latest post and counts
        assertTrue(AppTestSupport.shows(host, "晒车有礼"));
        assertTrue(AppTestSupport.shows(host, "提车一周，说说宝马3系的真实感受"));
        assertTrue(AppTestSupport.shows(host, "3评论   1赞"));
    }
}
