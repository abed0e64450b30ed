package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.R;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.ui.adapter.CommentAdapter;
import com.selvovel.dbm.ui.view.CommentLayout;
import com.selvovel.dbm.ui.view.PullZoomRecyclerView;
import com.selvovel.dbm.ui.wrapper.HeaderWrapperAdapter;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * A picture-text show opened as the feed opens it (type 9): the show, its picture blocks, its
 * likers and comments load from the stand-in server into the detail list; a comment's author
 * deletes it from its long-press menu.
 */
@RunWith(RobolectricTestRunner.class)
public class PicTxtActivityTest {

    static CommentAdapter comments(RecyclerView list) {
        return AppTestSupport.inner(AppTestSupport.<HeaderWrapperAdapter>inner(list.getAdapter()));
    }

    /** The texts of the comment rows (section titles and comments) of the detail list. */
    static List<String> commentTexts(RecyclerView list) {
        CommentAdapter adapter = comments(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CommentEntity item = adapter.getItem(i);
            if (item != null) out.add(item.title != null ? item.title : item.getContent());
        }
        return out;
    }

    /** The show as the feed opens it (type 9). */
    private static Intent intent(String showId) {
        return new Intent(RuntimeEnvironment.application, PicTxtActivity.class).putExtra("owner_show_id", showId).putExtra("type", "9");
    }

    /** The show opened on Wi-Fi, once its detail list holds the text. */
    private static PicTxtActivity open(String showId, String text) throws Exception {
        AppTestSupport.wifi();
        PicTxtActivity activity = Robolectric.buildActivity(PicTxtActivity.class, intent(showId)).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> list(activity).getAdapter() != null && commentTexts(list(activity)).contains(text)));
        return activity;
    }

    private static RecyclerView list(PicTxtActivity activity) {
        return ((PullZoomRecyclerView) activity.findViewById(R.id.r)).getRecyclerView();
    }

    @Test
    public void showLoadsWithPicturesAndComments() throws Exception {
        PicTxtActivity activity = open("5004", "全部评论");
        RecyclerView list = list(activity);

        CommentAdapter adapter = comments(list);
        // two picture blocks of the contents, then the likers row
        assertEquals(3, adapter.getPopularCount());
        assertEquals("[热门评论, 写得很实在, 全部评论, 写得很实在, 请问油耗多少？, 同款车主路过]", commentTexts(list).toString());
        assertEquals("9", ApiServer.sent("/dbm/show/pictxt").get(0).get("type"));
    }

    /** 5010 has 21 comments: the page shows 20 and loads the rest at the list's end. */
    @Test
    public void moreCommentsLoadAtTheListsEnd() throws Exception {
        PicTxtActivity activity = open("5010", "第20楼");
        RecyclerView list = list(activity);
        assertFalse(commentTexts(list).contains("第21楼"));
        ShellViews.scrollUntil(activity, list, () -> commentTexts(list).contains("第21楼"));
        assertTrue(commentTexts(list).contains("第21楼"));
        assertEquals("2", last("/dbm/comment/list").get("page"));
    }

    @Test
    public void signedInUserLikesCommentsAndFollows() throws Exception {
        UserManager.UserEntity me = new UserManager.UserEntity();
        me.user_id = "300";
        me.token = "tk_13800138000";
        me.nickname = "我";
        UserManager.getInstance().updateUser(me);
        UserInfoEntity info = new UserInfoEntity();
        info.setUser_id("300");
        info.setNickname("我");
        AppContextApplication.currentUserInfo = info;
        PicTxtActivity activity = open("5004", "全部评论");
        RecyclerView list = list(activity);

        // like the show itself: comment id "0", action 1
        activity.findViewById(R.id.a1f).performClick();
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.sent("/dbm/show/action").isEmpty()));
        Map<String, String> like = last("/dbm/show/action");
        assertEquals("5004", like.get("master_id"));
        assertEquals("0", like.get("comment_id"));
        assertEquals("1", like.get("action_type"));

        // a comment goes to the server and comes back on top of all comments
        ((CommentLayout) activity.findViewById(R.id.gt)).setCommentText("好文章");
        activity.findViewById(R.id.a1i).performClick();
        assertTrue(AppTestSupport.waitFor(() -> commentTexts(list).indexOf("好文章") == commentTexts(list).indexOf("全部评论") + 1));
        assertEquals("0", last("/dbm/comment/add").get("reply_id"));

        // follow the author
        list.findViewById(R.id.nd).performClick();
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.sent("/dbm/user/follow").isEmpty()));
        assertEquals("301", last("/dbm/user/follow").get("user_id"));
        assertEquals("1", last("/dbm/user/follow").get("type"));
        UserManager.getInstance().updateUser(null);
        AppContextApplication.currentUserInfo = null;
    }

    @Test
    public void deletedShowSaysSoAndCloses() throws Exception {
        AppTestSupport.wifi();
        PicTxtActivity activity = Robolectric.buildActivity(PicTxtActivity.class, intent("5999")).setup().get();
        assertTrue(AppTestSupport.waitFor(activity::isFinishing));
        assertEquals("该篇文章已经删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownCommentIsDeletedFromItsMenu() throws Exception {
        UserManager.UserEntity me = new UserManager.UserEntity();
        me.user_id = "301";
        me.token = "tk_301";
        UserManager.getInstance().updateUser(me);
        PicTxtActivity activity = open("5004", "全部评论");
        RecyclerView list = list(activity);

        // a long press on 301's own comment under 全部评论, then 删除 in its menu
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        View all = ShellViews.row(ShellViews.text(list, 0, "全部评论"));
        ShellViews.row(ShellViews.text(list.getChildAt(list.indexOfChild(all) + 1), 0, "写得很实在")).performLongClick();
        ShellViews.tappable(ShellViews.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, "删除")).performClick();

        // the comment leaves 全部评论 once the server's answer (code 0, no data) is taken as done
        assertTrue(AppTestSupport.waitFor(() -> "[热门评论, 写得很实在, 全部评论, 请问油耗多少？, 同款车主路过]".equals(commentTexts(list).toString())));
        assertEquals("50041", ApiServer.posted("/dbm/comment/delete").get(0).get("comment_id"));
        assertEquals("该评论删除成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        UserManager.getInstance().updateUser(null);
        // the app's one shared toast keeps the words it was made with; the other cases make their own
        ReflectionHelpers.setStaticField(ToastUtils.class, "toast", null);
    }

    @Test
    public void ownPopularCommentIsDeletedFromItsMenu() throws Exception {
        UserManager.UserEntity me = new UserManager.UserEntity();
        me.user_id = "301";
        me.token = "tk_301";
        UserManager.getInstance().updateUser(me);
        PicTxtActivity activity = open("5004", "全部评论");
        RecyclerView list = list(activity);

        // a long press on 301's comment under 热门评论, then 删除 in its menu
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        View popular = ShellViews.row(ShellViews.text(list, 0, "热门评论"));
        ShellViews.row(ShellViews.text(list.getChildAt(list.indexOfChild(popular) + 1), 0, "写得很实在")).performLongClick();
        ShellViews.tappable(ShellViews.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, "删除")).performClick();

        // the comment leaves 热门评论, and with it the section
        assertTrue(AppTestSupport.waitFor(() -> "[全部评论, 写得很实在, 请问油耗多少？, 同款车主路过]".equals(commentTexts(list).toString())));
        assertEquals("50041", ApiServer.posted("/dbm/comment/delete").get(0).get("comment_id"));
        UserManager.getInstance().updateUser(null);
        ReflectionHelpers.setStaticField(ToastUtils.class, "toast", null);
    }
}
