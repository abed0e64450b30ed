/*
 * Drives a comment screen on top of ShowDetailPresenter, built with comment type "1".
 * fetchComments and fetchOwnerComments store the show id, and fetchComments may also store the
 * type, in the inherited showId and type fields. The long-press menu goes through showCommentMenu,
 * and the overridden hooks onCommentDeleted, report and onReported bring deletes and reports back
 * to this view. release detaches the view, and general failures reach onRequestFailed through
 * onFailed.
 */
package com.selvovel.dbm.presenter.impl;

import android.text.TextUtils;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.CommentContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.CommentsEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.utils.NumberUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Comments of a show: COMMENT_LIST (type, master_id, comment_id, page_size, page -> {total, data}),
 * COMMENT_AROUND (master_id, comment_id -> {title, comments}), COMMENT_ADD (type, master_id,
 * content, reply_id -> the new comment), COMMENT_DELETE (comment_id), SHOW_ACTION on a comment
 * (-> {msg}).
 */
public class CommentPresenter extends ShowDetailPresenter<CommentContract.View2> implements CommentContract.Presenter {

    public CommentPresenter(CommentContract.View2 view) {
        super(view, "1");
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.onRequestFailed(code, msg);
    }

    @Override
    public void fetchComments(Map<String, String> map) {
        if (map != null) {
            // master_id is stored even when it is absent from the map, which sets showId to null.
            showId = map.get("master_id");
            // Only a non-empty type replaces the current one; an absent or empty value keeps it.
            if (!TextUtils.isEmpty(map.get("type"))) type = map.get("type");
        }
        // The page passed back to the view is at least 1. A parsed 3 stays 3, a parsed 0 becomes
        // 1, and a null map means page 1.
        final int page = map == null ? 1 : Math.max(1, NumberUtils.parseInt(map.get("page")));
        // A null result becomes an empty CommentListEntity, so onCommentListLoaded never sees
        // null.
        HttpRequest.post(null, ApiUrls.COMMENT_LIST, params(map), call(CommentListEntity.class, (result, msg) -> view.onCommentListLoaded(page, result == null ? new CommentListEntity() : result)));
    }

    @Override
    public void fetchOwnerComments(String showId, String commentId) {
        this.showId = showId;
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("master_id", nullToEmpty(showId));
        params.put("comment_id", nullToEmpty(commentId));
        HttpRequest.post(null, ApiUrls.COMMENT_AROUND, params, new SimpleHttpCallback<CommentsEntity>() {
            @Override
            protected void onData(int code, CommentsEntity result, String msg) throws Exception {
                if (view != null) view.onCommentsLoaded(result == null ? new CommentsEntity() : result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                // A refusal with code 2502 keeps that code, and every other refusal is reported as
                // 404. Network errors below also use 404, so from this request the view receives
                // only those two codes.
                if (view != null) view.onLoadError(code == 2502 ? 2502 : 404, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onLoadError(404, errorMessage(t));
            }
        });
    }

    @Override
    public void sendComment(String type, String showId, String content, String replyToId) {
        // The new comment from the reply goes to onCommentPosted.
        postComment(type, showId, content, replyToId, call(CommentEntity.class, (result, msg) -> view.onCommentPosted(result)));
    }

    @Override
    public void showActionMenu(String commentUserId, String currentUserId, final String commentId, final String content,
                               final String position) {
        showCommentMenu(commentUserId, currentUserId, commentId, content, position);
    }

    @Override
    protected void onCommentDeleted(String commentId, String position, String msg) {
        // Only the list position reaches the view; the comment id and message are not used.
        view.onCommentDeleted(position);
    }

    /** The menu's report goes as submitReport. */
    @Override
    protected void report(Map<String, String> map) {
        submitReport(map);
    }

    @Override
    protected void onReported(ReportCommentEntity report) {
        view.onReportResult(report);
    }

    @Override
    public void submitReport(final Map<String, String> map) {
        // The comment id is read before the request so that every outcome can report it to
        // onActionFinished. A null map gives a null id.
        final String commentId = map == null ? null : map.get("comment_id");
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, params(map), new ReportCall() {
            @Override
            protected void onReport(ReportCommentEntity report) {
                // On success the report result is shown first, then the action is marked finished.
                onReported(report);
                view.onActionFinished(commentId);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                // The view is told the action finished before the superclass handles the refusal.
                if (view != null) view.onActionFinished(commentId);
                super.onCodeFalse(error, code, msg, data);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) {
                    view.onActionFinished(commentId);
                    // A network error finishes the action and reports ACTION_FAILED through
                    // onFailed, with the error type as the code.
                    onFailed(t, ACTION_FAILED);
                }
            }
        });
    }

    @Override
    public void release() {
        // release detaches the view.
        detachView();
    }
}
