package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.PullZoomRecyclerView;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

/** A community post (type 11): the post with its picture blocks, then its comments; a like on it is kept. */
@RunWith(RobolectricTestRunner.class)
public class CommunityDetailActivityTest {

    private static CommunityDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.application, CommunityDetailActivity.class)
                .putExtra("owner_show_id", "5005").putExtra("type", "11");
        return Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup().get();
    }

    /** Waits for done with the clock moving on: a page merges details that came before its post 50 ms later. */
    static boolean ticking(Callable<Boolean> done) throws Exception {
        return ShellViews.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return done.call();
        });
    }

    @Test
    public void postLoadsWithComments() throws Exception {
        AppTestSupport.wifi();
        CommunityDetailActivity activity = open();
        final RecyclerView list = ((PullZoomRecyclerView) activity.findViewById(R.id.swipe_target)).getRecyclerView();
        assertTrue(ticking(() -> list.getAdapter() != null
                && PicTxtActivityTest.commentTexts(list).contains("全部评论")));
        assertEquals(3, PicTxtActivityTest.comments(list).getPopularCount());
        assertTrue(PicTxtActivityTest.commentTexts(list).contains("请问油耗多少？"));
    }

    @Test
    public void aLikeOnThePostIsKept() throws Exception {
        AccountTestEnv.signedIn();
        // 5005 is liked by 303 alone (records/shows.json)
        CommunityDetailActivity post = open();
        TextView likes = post.findViewById(R.id.tv_zan_zan);
        assertTrue(ticking(() -> "1".equals(likes.getText().toString())));
        post.findViewById(R.id.img_owen_zan).performClick();
        assertTrue(ShellViews.waitFor(() -> !ApiServer.posted("/dbm/show/action").isEmpty()));
        TextView again = open().findViewById(R.id.tv_zan_zan);
        assertTrue(ticking(() -> "2".equals(again.getText().toString())));
    }
}
