package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import apiserver.ApiServer;

/** An owner show (type 1) or a post (type 2): it loads with its comments and likers. */
@RunWith(RobolectricTestRunner.class)
public class OwnerShowDetailActivityTest {

    /** The show of that type opened on Wi-Fi; its detail list once it holds the text. */
    private static RecyclerView open(String showId, String type, String text) throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent(RuntimeEnvironment.application, OwnerShowDetailActivity.class)
                .putExtra("owner_show_id", showId).putExtra("type", type);
        RecyclerView list = Robolectric.buildActivity(OwnerShowDetailActivity.class, intent).setup().get().findViewById(R.id.r);
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter() != null && PicTxtActivityTest.commentTexts(list).contains(text)));
        return list;
    }

    @Test
    public void showLoadsWithComments() throws Exception {
        RecyclerView list = open("5001", "1", "同款车主路过");
        assertEquals("5001", ApiServer.sent("/dbm/show/info").get(0).get("owner_show_id"));
    }

    /** A post (type 2, the community post 5005) loads from the post path by its id, with its comments. */
    @Test
    public void postLoadsWithComments() throws Exception {
        RecyclerView list = open("5005", "2", "写得很实在");
        assertEquals("5005", ApiServer.sent("/dbm/post/info").get(0).get("post_id"));
    }

    /**
     * Show 5010 has 21 comments: the detail brings 20, the first load-more asks page 1 again, and
     * the next scroll to the end must still ask page 2 for the 21st.
     */
    @Test
    public void eachScrollToTheEndAsksTheNextCommentPage() throws Exception {
        RecyclerView list = open("5010", "1", "第20楼");
        assertFalse(PicTxtActivityTest.commentTexts(list).contains("第21楼"));
        ShellViews.scrollUntil((android.app.Activity) list.getContext(), list, () -> PicTxtActivityTest.commentTexts(list).contains("第21楼"));
        assertTrue(PicTxtActivityTest.commentTexts(list).contains("第21楼"));
        assertEquals("2", last("/dbm/comment/list").get("page"));
    }

    /** The emoji button of the comment box puts the cursor in the comment field, for the emoji panel. */
    @Test
    public void theEmojiButtonFocusesTheCommentField() throws Exception {
        android.app.Activity activity = (android.app.Activity) open("5001", "1", "同款车主路过").getContext();
        activity.findViewById(R.id.a1h).performClick();
        assertTrue(activity.findViewById(R.id.et_comment).isFocused());
    }
}
