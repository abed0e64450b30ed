/*
 * Drives the owner-show detail screen: loading a show or a post with its comments, paging
 * comments, commenting, liking, following, deleting, related recommendations and the comment menu.
 * showId and type are inherited state that the detail loads set to "1" for a show or "2" for a
 * post. loadCommentList and loadComments reuse that state, so the comment type follows the last
 * detail load unless a comments map names another. Most actions post through inherited helpers and
 * end in a single view callback each. Failures handed to onFailed reach onActionError.
 */
package com.selvovel.dbm.presenter.impl;

import android.text.TextUtils;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.OwnerShowContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OwnerShowInfoEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;
import com.selvovel.dbm.utils.NumberUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * SHOW_INFO (owner_show_id, comment_id) and POST_INFO (post_id, comment_id) -> the show with its
 * comments; COMMENT_LIST (type, master_id, comment_id, page_size, page -> {total, data});
 * COMMENT_ADD; COMMENT_DELETE (comment_id); SHOW_ACTION (likes and reports, -> {msg});
 * USER_FOLLOW (user_id, type 1 / 0); SHOW_DELETE (owner_show_id, type); RELATED_RECOMMEND.
 */
public class OwnerShowPresenter extends ShowDetailPresenter<OwnerShowContract.ShowView> implements OwnerShowContract.Presenter {

    public OwnerShowPresenter(OwnerShowContract.ShowView view) {
        // "1" is the starting comment type until a detail load or loadComments changes it.
        super(view, "1");
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.onActionError(code, msg);
    }

    /** A detail answer: null or a show without author counts as deleted (2005). */
    private SimpleHttpCallback<OwnerShowInfoEntity> infoCallback() {
        return detail(OwnerShowInfoEntity.class, result -> {
            // Both checks come before onShowInfo, so the view never receives a show whose userInfo
            // is null.
            if (result == null || result.getUserInfo() == null) return false;
            view.onShowInfo(result);
            return true;
        }, (code, msg) -> view.onError(code, msg));
    }

    @Override
    public void loadShowInfo(String showId, String commentId) {
        this.showId = showId;
        // The type is reset on every show load, so comments fetched after a post was viewed switch
        // back to "1".
        this.type = "1";
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", nullToEmpty(showId));
        params.put("comment_id", nullToEmpty(commentId));
        HttpRequest.post(host(), ApiUrls.SHOW_INFO, params, infoCallback());
    }

    @Override
    public void loadPostInfo(String postId, String commentId) {
        this.showId = postId;
        // A post reuses the show fields: its id is kept in showId and the type becomes "2".
        this.type = "2";
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("post_id", nullToEmpty(postId));
        params.put("comment_id", nullToEmpty(commentId));
        HttpRequest.post(host(), ApiUrls.POST_INFO, params, infoCallback());
    }

    @Override
    public void loadCommentList(final String showId) {
        this.showId = showId;
        TreeMap<String, Object> params = new TreeMap<>();
        // Always the first page of 20 comments with an empty comment_id. The type is the one
        // remembered from the last load, or "" if none.
        params.put("type", nullToEmpty(type));
        params.put("master_id", nullToEmpty(showId));
        params.put("comment_id", "");
        params.put("page_size", "20");
        params.put("page", "1");
        HttpRequest.post(host(), ApiUrls.COMMENT_LIST, params, detail(CommentListEntity.class, result -> {
            // The comments alone make a page with no show head: the list and its total.
            OwnerShowInfoEntity show = new OwnerShowInfoEntity();
            if (result != null) {
                show.setComments(result.getData());
                // The total arrives as a string and is parsed through NumberUtils before being
                // stored as the comment count.
                show.setComment_nums(NumberUtils.parseInt(result.getTotal()));
            }
            view.onShowInfo(show);
            return true;
        }, (code, msg) -> view.onError(code, msg)));
    }

    @Override
    public void loadComments(Map<String, String> map) {
        // Only a non-empty type in the map replaces the remembered one; the map itself is still
        // posted as given.
        if (map != null && !TextUtils.isEmpty(map.get("type"))) {
            type = map.get("type");
        }
        HttpRequest.post(null, ApiUrls.COMMENT_LIST, params(map), commentPage((page, msg) -> view.onCommentsLoaded(page)));
    }

    @Override
    public void sendComment(String type, String showId, String content, String replyToId) {
        postComment(type, showId, content, replyToId, call(CommentEntity.class, (result, msg) -> view.onCommentPosted(result)));
    }

    @Override
    public void sendLike(final Map<String, String> map) {
        // onLikeSuccess receives the comment_id from the request map, or null when the map is null
        // or has no such key.
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, params(map), call(Object.class, ACTION_FAILED, (result, msg) -> view.onLikeSuccess(map == null ? null : map.get("comment_id"))));
    }

    @Override
    public void follow(final int follow, final String userId) {
        // The direction and user id are captured from the call, so the view learns which user
        // changed even though the reply body is ignored.
        postFollow(null, follow, userId, call(Object.class, (result, msg) -> view.onFollowResult(follow, userId)));
    }

    @Override
    public void deleteShow(String showId, String type) {
        postDeleteShow(showId, type, call(Object.class, (result, msg) -> view.onDeleteSuccess()));
    }

    @Override
    public void loadRecommend(Map<String, String> map) {
        HttpRequest.post(null, ApiUrls.RELATED_RECOMMEND, params(map), new SimpleHttpCallback<List<RelatedRecommendEntity>>() {
            @Override
            protected void onData(int code, List<RelatedRecommendEntity> result, String msg) throws Exception {
                // A null list is dropped silently. False codes and network errors go to
                // onUnhandled, with the error type standing in for the code on network failures.
                if (view != null && result != null) view.onRecommendLoaded(result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onUnhandled(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onUnhandled(t, errorMessage(t));
            }
        });
    }

    @Override
    public void openCommentActions(String commentUserId, String currentUserId, final String commentId, final String content,
                                   String position) {
        showCommentMenu(commentUserId, currentUserId, commentId, content, position);
    }

    @Override
    protected void onCommentDeleted(String commentId, String position, String msg) {
        // Only the comment id reaches the view; position and the server message stop here.
        view.onCommentDeleted(commentId);
    }

    @Override
    protected void onReported(ReportCommentEntity report) {
        view.onReportResult(report);
    }

    @Override
    public void release() {
        detachView();
    }
}
