/*
 * Opens post 5005 of type 11 and checks the loaded list, likes on the post and on its popular
 * comment, deleting a popular comment from its long-click menu, and the emoji button. Each test
 * waits with ticking(), which advances the main looper by 100 ms on every poll. The signed-in
 * state varies between tests: signedIn(), fresh(), or user 302 set through UserManager, which the
 * deletion test clears at the end. Row texts and the adapter are read through PicTxtActivityTest
 * helpers.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovel.baserent.UserManager;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.ui.view.PullZoomRecyclerView;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

/** A community post (type 11): the post with its picture blocks, then its comments; a like on it is kept. */
@RunWith(RobolectricTestRunner.class)
public class CommunityDetailActivityTest {

    /**
     * Every call builds a separate activity that loads from the server double again.
     * aLikeOnThePostIsKept relies on this for its second read.
     */
    private static CommunityDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.application, CommunityDetailActivity.class)
                .putExtra("owner_show_id", "5005").putExtra("type", "11");
        return Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup().get();
    }

    /** Waits for done with the clock moving on: a page merges details that came before its post 50 ms later. */
    static boolean ticking(Callable<Boolean> done) throws Exception {
        // Each poll first runs main-looper work due within the next 100 ms, twice the 50 ms merge
        // delay, so the late merge happens before done is checked.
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
        // For this post, getPopularCount() is 3 once the list has loaded.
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
        // A new activity reads the count from the server again, so 2 here shows that the like was
        // stored, not only drawn.
        TextView again = open().findViewById(R.id.tv_zan_zan);
        assertTrue(ticking(() -> "2".equals(again.getText().toString())));
    }

    private static RecyclerView list(CommunityDetailActivity activity) {
        return ((PullZoomRecyclerView) activity.findViewById(R.id.swipe_target)).getRecyclerView();
    }

    /** The row of the popular comment: the one after the 热门评论 title, the list laid out tall. */
    private static View popularRow(RecyclerView list) {
        // Exact specs of 1080 by 8000 lay out every row, so the rows exist as children and can be
        // found by their text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // row() climbs from the 热门评论 text to its row. The next child of the list is searched for
        // 写得很实在 and climbed to that row.
        View popular = ShellViews.row(ShellViews.text(list, 0, "热门评论"));
        return ShellViews.row(ShellViews.text(list.getChildAt(list.indexOfChild(popular) + 1), 0, "写得很实在"));
    }

    /** 50051 (records/comments.json), 302's comment on 5005, is its one popular comment and in all comments too. */
    @Test
    public void ownPopularCommentIsDeletedFromItsMenu() throws Exception {
        // Clears the account, then signs in as 302 with token tk_302, so that comment 50051 counts
        // as the user's own.
        AccountTestEnv.fresh();
        UserManager.UserEntity me = new UserManager.UserEntity();
        me.user_id = "302";
        me.token = "tk_302";
        UserManager.getInstance().updateUser(me);
        CommunityDetailActivity activity = open();
        RecyclerView list = list(activity);
        assertTrue(ticking(() -> list.getAdapter() != null && PicTxtActivityTest.commentTexts(list).contains("全部评论")));

        popularRow(list).performLongClick();
        ShellViews.tappable(ShellViews.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, "删除")).performClick();
        // Compares the whole text list as a string, so any extra, missing or reordered row fails
        // the check.
        assertTrue(ticking(() -> "[全部评论, 写得很实在, 请问油耗多少？, 同款车主路过]".equals(PicTxtActivityTest.commentTexts(list).toString())));
        assertEquals("50051", ApiServer.posted("/dbm/comment/delete").get(0).get("comment_id"));
        // Signs 302 out so that the user does not carry into later tests.
        UserManager.getInstance().updateUser(null);
    }

    @Test
    public void aLikeOnAPopularCommentMarksThatRow() throws Exception {
        AccountTestEnv.signedIn();
        CommunityDetailActivity activity = open();
        RecyclerView list = list(activity);
        assertTrue(ticking(() -> list.getAdapter() != null && PicTxtActivityTest.commentTexts(list).contains("全部评论")));

        popularRow(list).findViewById(R.id.feeds_comment_like).performClick();
        assertTrue(ShellViews.waitFor(() -> !ApiServer.posted("/dbm/show/action").isEmpty()));
        // The item at getPopularCount() + 1 is taken as the liked comment's entry; the 50051 check
        // confirms that the index is right.
        CommentEntity popular = PicTxtActivityTest.comments(list).getItem(PicTxtActivityTest.comments(list).getPopularCount() + 1);
        assertEquals("50051", popular.getComment_id());
        assertTrue(popular.isHas_liked());
        assertEquals(2, popular.getLike_count());
    }

    /** Once the post has loaded, the emoji button puts the cursor in the comment field, for the emoji panel. */
    @Test
    public void theEmojiButtonFocusesTheCommentField() throws Exception {
        // The emoji button is tested from a cleared account state, with no sign-in.
        AccountTestEnv.fresh();
        CommunityDetailActivity activity = open();
        RecyclerView list = list(activity);
        assertTrue(ticking(() -> list.getAdapter() != null && PicTxtActivityTest.commentTexts(list).contains("全部评论")));
        activity.findViewById(R.id.img_emoji).performClick();
        assertTrue(activity.findViewById(R.id.et_comment).isFocused());
    }
}
