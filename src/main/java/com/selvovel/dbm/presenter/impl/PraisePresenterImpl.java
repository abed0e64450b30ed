/*
 * Drives the review detail page by loading the review, its comments, likes and cards, and pages of
 * comments, and by sending comments, likes, follows, deletes and comment reports, each answer
 * going to the matching PraiseView callback. Nearly all request building lives in
 * ShowDetailPresenter; this class supplies the comment type and maps answers onto the view.
 * loadDetail stores the show id in the shared showId field, which later like and report requests
 * read, so it has to run before sendLike or a report from the comment menu.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.PraiseContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.PublicPraiseDetailEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;

import java.util.Map;

/**
 * PRAISE_INFO (owner_show_id, comment_id, publish_type) -> the review; SHOW_OTHER_DETAILS -> its
 * comments, likes and cards; COMMENT_LIST; COMMENT_ADD; COMMENT_DELETE; SHOW_ACTION (likes and
 * reports); USER_FOLLOW (user_id, type 1 / 0); SHOW_DELETE (owner_show_id, type).
 */
public class PraisePresenterImpl extends ShowDetailPresenter<PraiseContract.PraiseView> implements PraiseContract.PraisePresenter {

    /** Comment type of a praise. */
    private static final String TYPE = "3";

    public PraisePresenterImpl(PraiseContract.PraiseView view) {
        // Passing TYPE makes every details, comment-page, like and report request built by the
        // base class go out under type "3".
        super(view, TYPE);
    }

    @Override
    protected void onFailed(int code, String msg) {
        // Failures the base class routes to onFailed reach the page as onRequestError.
        view.onRequestError(code, msg);
    }

    @Override
    public void loadDetail(String showId, String commentId, String publishType) {
        // publish_type is always sent, as "" when null, since nullToEmpty never gives null and
        // postDetail only skips a null type. An answer without user info is turned down, which
        // detail() passes to onLoadFailed as code 2005, while a transport error arrives there as
        // 404.
        postDetail(ApiUrls.PRAISE_INFO, showId, commentId, "publish_type", nullToEmpty(publishType), detail(PublicPraiseDetailEntity.class, result -> {
            if (result == null || result.getUserInfo() == null) return false;
            view.onDetailLoaded(result);
            return true;
        }, (code, msg) -> view.onLoadFailed(code, msg)));
    }

    @Override
    public void loadOtherDetails(String showId, String commentId) {
        // Nothing reaches the view when the answer is null, as postOtherDetails drops it.
        postOtherDetails(showId, commentId, (result, msg) -> view.onOtherDetailsLoaded(result));
    }

    @Override
    public void loadComments(String showId, String commentId, String page, String pageSize) {
        // The view gets a BaseEntity whose data is an empty CommentListEntity instead of null when
        // the server sends no list.
        postCommentPage(showId, commentId, page, pageSize, (list, msg) -> view.onCommentsLoaded(list));
    }

    @Override
    public void postComment(String type, String showId, String content, String replyToId) {
        // The comment type comes from the caller, not from TYPE, so the page decides what the
        // comment is filed under.
        postComment(type, showId, content, replyToId, call(CommentEntity.class, (result, msg) -> view.onCommentPosted(result)));
    }

    @Override
    public void sendLike(Map<String, String> map) {
        // likeParams turns the page's like into a SHOW_ACTION request under this review's showId,
        // e.g. {type "2", master_id "77", status "1"} becomes comment_id "77", action_type "1",
        // and status "0" gives action_type "2". Success is silent; both failure kinds give the
        // view the same ACTION_FAILED text.
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, params(likeParams(map)), new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onLikeFailed(ACTION_FAILED);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onLikeFailed(ACTION_FAILED);
            }
        });
    }

    @Override
    public void followUser(final int follow, final String userId) {
        // follow is echoed back with the server message so the page knows which state it asked
        // for.
        postFollow(null, follow, userId, call(Object.class, (result, msg) -> view.onFollowResult(follow, msg)));
    }

    @Override
    public void deleteShow(String showId, String type) {
        postDeleteShow(showId, type, call(Object.class, (result, msg) -> view.onDeleteSuccess()));
    }

    @Override
    public void reportComment(String commentUserId, String currentUserId, final String commentId, final String content,
                              String position) {
        // The menu only appears when the view is a Context; a delete or report chosen there
        // answers later through onCommentDeleted or onReported below.
        showCommentMenu(commentUserId, currentUserId, commentId, content, position);
    }

    @Override
    protected void onCommentDeleted(String commentId, String position, String msg) {
        // The position is dropped here; only the server message reaches the page.
        view.onCommentDeleted(msg);
    }

    @Override
    protected void onReported(ReportCommentEntity report) {
        // report is never null and carries the server message when its own msg is empty, as
        // ReportCall fills it.
        view.onReportResult(report);
    }
}
