package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.PullZoomRecyclerView;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A word-of-mouth note whose author is not yet certified: the certification card says so, and
 * with no comments the list holds only the "ask the first question" row.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicPraiseDetailActivityTest {

    @Test
    public void uncertifiedNoteWithoutComments() throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent(RuntimeEnvironment.application, PublicPraiseDetailActivity.class)
                .putExtra("owner_show_id", "9001").putExtra("type", "3");
        PublicPraiseDetailActivity activity = Robolectric.buildActivity(PublicPraiseDetailActivity.class, intent).setup().get();
        final RecyclerView list = ((PullZoomRecyclerView) activity.findViewById(R.id.swipe_target)).getRecyclerView();
        // the note's requests can queue behind other screens' ones when many tests run
        assertTrue(ShellViews.shows(activity, "车主认证审核中"));
        assertTrue(ShellViews.waitFor(() -> list.getAdapter() != null && PicTxtActivityTest.commentTexts(list).contains("提问")));
    }
}
