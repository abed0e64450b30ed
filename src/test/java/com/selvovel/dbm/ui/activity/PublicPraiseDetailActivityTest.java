package com.selvovel.dbm.ui.activity;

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

import apiserver.ApiServer;

/**
 * A word-of-mouth note whose author is not yet certified: the certification card says so, and
 * with no comments the list holds only the "ask the first question" row; an unlike of it is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicPraiseDetailActivityTest {

    private static PublicPraiseDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.application, PublicPraiseDetailActivity.class)
                .putExtra("owner_show_id", "9001").putExtra("type", "3");
        return Robolectric.buildActivity(PublicPraiseDetailActivity.class, intent).setup().get();
    }

    @Test
    public void uncertifiedNoteWithoutComments() throws Exception {
        AppTestSupport.wifi();
        PublicPraiseDetailActivity activity = open();
        final RecyclerView list = ((PullZoomRecyclerView) activity.findViewById(R.id.swipe_target)).getRecyclerView();
        // the note's requests can queue behind other screens' ones when many tests run
        assertTrue(ShellViews.shows(activity, "车主认证审核中"));
        assertTrue(CommunityDetailActivityTest.ticking(() -> list.getAdapter() != null && PicTxtActivityTest.commentTexts(list).contains("提问")));
    }

    @Test
    public void aLikeOfTheNoteIsKept() throws Exception {
        AccountTestEnv.signedIn();
        // nobody likes 9001 yet (records/praises.json)
        PublicPraiseDetailActivity note = open();
        assertTrue(ShellViews.shows(note, "车主认证审核中"));
        note.findViewById(R.id.img_owen_zan).performClick();
        assertTrue(ShellViews.waitFor(() -> !ApiServer.posted("/dbm/show/action").isEmpty()));
        TextView again = open().findViewById(R.id.tv_zan_zan);
        assertTrue(CommunityDetailActivityTest.ticking(() -> "1".equals(again.getText().toString())));
    }
}
