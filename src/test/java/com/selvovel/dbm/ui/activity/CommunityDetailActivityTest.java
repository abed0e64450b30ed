package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.PullZoomRecyclerView;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A community post (type 11): the post with its picture blocks, then its comments. */
@RunWith(RobolectricTestRunner.class)
public class CommunityDetailActivityTest {

    @Test
    public void postLoadsWithComments() throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent(RuntimeEnvironment.application, CommunityDetailActivity.class)
                .putExtra("owner_show_id", "5005").putExtra("type", "11");
        CommunityDetailActivity activity = Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup().get();
        final RecyclerView list = ((PullZoomRecyclerView) activity.findViewById(R.id.swipe_target)).getRecyclerView();
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter() != null
                && PicTxtActivityTest.commentTexts(list).contains("全部评论")));
        assertEquals(3, PicTxtActivityTest.comments(list).getPopularCount());
        assertTrue(PicTxtActivityTest.commentTexts(list).contains("请问油耗多少？"));
    }
}
