/*
 * Backs a community post screen as a ShowDetailPresenter built with comment type "11". It loads
 * the post, its extra details and pages of comments, and it sends comments, likes, follows and
 * deletions. Most methods hand an inherited helper a lambda that forwards the result to the view.
 * loadDetail and sendComment supply full callbacks, because their failures go to their own view
 * methods. General failures reach onRequestError through onFailed, and the comment-menu hooks
 * report back to this view.
 */
package com.selvovel.dbm.presenter.impl;

import android.text.TextUtils;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.CommunityContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.community.CommunityDetailEntity;

import java.util.Map;

/**
 * COMMUNITY_INFO (owner_show_id, comment_id, publish_type) -> the post; SHOW_OTHER_DETAILS;
 * COMMENT_LIST; COMMENT_ADD; COMMENT_DELETE; SHOW_ACTION (likes and reports); USER_FOLLOW;
 * SHOW_DELETE.
 */
public class CommunityRequester extends ShowDetailPresenter<CommunityContract.CommunityView>
        implements CommunityContract.CommunityPresenter {

    /** Comment type of a community post. */
    private static final String TYPE = "11";

    public CommunityRequester(CommunityContract.CommunityView view) {
        // TYPE is passed up as the comment type for every comment request made through the
        // inherited helpers.
        super(view, TYPE);
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.onRequestError(code, msg);
    }

    @Override
    public void loadDetail(String showId, String commentId, String publishType) {
        // publish_type is added to the detail request as an extra key, and the parsed post is
        // checked before it is shown.
        postDetail(ApiUrls.COMMUNITY_INFO, showId, commentId, "publish_type", nullToEmpty(publishType), new SimpleHttpCallback<CommunityDetailEntity>() {
            @Override
            protected void onData(int code, CommunityDetailEntity result, String msg) throws Exception {
                if (view == null) return;
                // A post with no data or no user info is treated as deleted. The view gets code
                // 2005 with the server's message, or the fixed "this post has been deleted" when
                // that message is empty.
                if (result == null || result.getUserInfo() == null) {
                    view.onDetailError(2005, TextUtils.isEmpty(msg) ? "该帖子已被删除" : msg);
                    return;
                }
                view.showDetail(result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                // Refusals go to onDetailError with the server's code, while network errors go to
                // onRequestError with 404, so the screen can tell the two apart.
                if (view != null) view.onDetailError(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onRequestError(404, errorMessage(t));
            }
        });
    }

    @Override
    public void loadOtherDetails(String showId, String commentId) {
        postOtherDetails(showId, commentId, (result, msg) -> view.showOtherDetails(result));
    }

    @Override
    public void loadComments(String showId, String commentId, String page, String pageSize) {
        postCommentPage(showId, commentId, page, pageSize, (list, msg) -> view.onCommentListLoaded(list));
    }

    @Override
    public void sendComment(String type, String showId, String content, String replyToId) {
        postComment(type, showId, content, replyToId, new Call<CommentEntity>() {
            @Override
            protected void onData(int code, CommentEntity result, String msg) throws Exception {
                if (view != null) view.onCommentSuccess(result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                // The view learns of the failure first; the superclass then does its usual refusal
                // handling.
                if (view != null) view.onCommentFailed(msg);
                super.onCodeFalse(error, code, msg, data);
            }

            @Override
            public void onError(HttpError error, int t) {
                // A network failure gives the comment box the errorMessage text before the
                // superclass handles the error.
                if (view != null) view.onCommentFailed(errorMessage(t));
                super.onError(error, t);
            }
        });
    }

    @Override
    public void like(Map<String, String> map) {
        // The caller's map is reshaped by likeParams. The Call carries ACTION_FAILED as its
        // message, and a successful like changes nothing on screen.
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, params(likeParams(map)), new Call<Object>(ACTION_FAILED) {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
            }
        });
    }

    @Override
    public void follow(final int follow, final String userId) {
        // follow and userId are final so the callback can pass the requested state and user back
        // to onFollowChanged.
        postFollow(null, follow, userId, call(Object.class, (result, msg) -> view.onFollowChanged(follow, userId)));
    }

    @Override
    public void deletePost(String showId, String type) {
        // On success the view only hears onDeleteSuccess; the reply's data is not used.
        postDeleteShow(showId, type, call(Object.class, (result, msg) -> view.onDeleteSuccess()));
    }

    @Override
    public void handleCommentLongClick(String commentUserId, String currentUserId, final String commentId,
                                       final String content, String position) {
        showCommentMenu(commentUserId, currentUserId, commentId, content, position);
    }

    @Override
    protected void onCommentDeleted(String commentId, String position, String msg) {
        // Only the server's message reaches the view; the comment id and position are not used.
        view.onDeleteCommentSuccess(msg);
    }

    @Override
    protected void onReported(ReportCommentEntity report) {
        view.onReportResult(report);
    }
}
