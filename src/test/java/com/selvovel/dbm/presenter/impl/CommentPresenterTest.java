package com.selvovel.dbm.presenter.impl;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.selvovel.dbm.contract.CommentContract;
import com.selvovel.dbm.model.entity.CommentsEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import apiserver.ApiServer;

/**
 * Comments of a show against the stand-in server: the first page loads, a comment is posted and
 * comes back with its text, an empty comment is refused, a deleted comment gives code 2502.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentPresenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    static class View implements CommentContract.View2 {
        CommentEntity posted;
        CommentListEntity list;
        int listPage;
        CommentsEntity around;
        Integer loadError;
        String failure;

        @Override public void onCommentPosted(CommentEntity comment) { posted = comment; }
        @Override public void onActionFinished(String commentId) { }
        @Override public void onCommentDeleted(String id) { }
        @Override public void onReportResult(ReportCommentEntity report) { }
        @Override public void onCommentListLoaded(int page, CommentListEntity data) { listPage = page; list = data; }
        @Override public void onCommentsLoaded(CommentsEntity commentsEntity) { around = commentsEntity; }
        @Override public void onLoadError(int errCode, String message) { loadError = errCode; }
        @Override public void onRequestFailed(int code, String message) { failure = message; }
    }

    @Test
    public void commentsLoadAndACommentIsPosted() throws Exception {
        final View view = new View();
        CommentPresenter presenter = new CommentPresenter(view);
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("master_id", "5001");
        params.put("comment_id", "");
        params.put("page_size", "20");
        params.put("page", "1");
        presenter.fetchComments(params);
        await(() -> view.list != null);
        assertEquals(1, view.listPage);
        assertEquals(3, view.list.getData().size());

        presenter.sendComment("1", "5001", "好车", "0");
        await(() -> view.posted != null);
        assertEquals("好车", view.posted.getContent());
        assertEquals("5001", ApiServer.posted("/dbm/comment/add").get(0).get("master_id"));
        // the comments read again end with it
        view.list = null;
        presenter.fetchComments(params);
        await(() -> view.list != null);
        assertEquals(4, view.list.getData().size());
        assertEquals("好车", view.list.getData().get(3).getContent());
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        final View view = new View();
        new CommentPresenter(view).sendComment("1", "5001", "", "0");
        await(() -> view.failure != null);
        assertEquals("评论内容不能为空", view.failure);
        assertNull(view.posted);
    }

    @Test
    public void deletedCommentShowsItsError() throws Exception {
        final View view = new View();
        new CommentPresenter(view).fetchOwnerComments("no-such-show", "1");
        await(() -> view.loadError != null);
        assertEquals(2502, (int) view.loadError);
    }
}
