package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * A video show (type 5): the video detail loads, then its play count and danmus are asked for,
 * and the comments fill the list under the player.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoShowDetailActivityTest {

    @Test
    public void videoLoadsWithPlayCountDanmusAndComments() throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent(RuntimeEnvironment.application, VideoShowDetailActivity.class)
                .putExtra("owner_show_id", "5003").putExtra("type", "5");
        VideoShowDetailActivity activity = Robolectric.buildActivity(VideoShowDetailActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.r);
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter() != null
                && PicTxtActivityTest.commentTexts(list).contains("全部评论")));
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.sent("/dbm/show/danmu_list").isEmpty()));
        assertEquals("5003", ApiServer.sent("/dbm/show/play_times").get(0).get("show_id"));
        assertEquals("v5003", ApiServer.sent("/dbm/show/danmu_list").get(0).get("video_id"));
    }
}
