/*
 * Drives the detail screen for picture-text shows and video posts. Both loads go through
 * loadDetail, which differs only in the type sent ("2" or "9") and stores that type for later
 * comment and action calls. A detail counts as loaded only when it has at least one picture. The
 * other actions post through inherited helpers and call one view method each, and failures handed
 * to onFailed reach onActionFailed.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.dbm.contract.PicTxtContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.PicTxtEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;

import java.util.List;
import java.util.Map;

/**
 * PICTXT_INFO (owner_show_id, comment_id, type) -> the show; SHOW_OTHER_DETAILS -> its comments,
 * likes and cards; COMMENT_LIST; COMMENT_ADD; COMMENT_DELETE; SHOW_ACTION (likes and reports);
 * USER_FOLLOW (user_id, type 1 / 0); SHOW_DELETE (owner_show_id, type); RELATED_RECOMMEND (the
 * view report, answered with the related shows).
 */
public class PicTxtPresenter extends ShowDetailPresenter<PicTxtContract.View2> implements PicTxtContract.Presenter {

    /** Comment type of a picture-text show, and of a video post (type 9). */
    private static final String TYPE = "2";
    private static final String TYPE_VIDEO = "9";

    public PicTxtPresenter(PicTxtContract.View2 view) {
        // The comment type starts as the picture-text type until a detail load sets it.
        super(view, TYPE);
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.onActionFailed(code, msg);
    }

    @Override
    public void loadPicTxtDetail(String showId, String commentId) {
        loadDetail(showId, commentId, TYPE);
    }

    @Override
    public void loadVideoDetail(String showId, String commentId) {
        loadDetail(showId, commentId, TYPE_VIDEO);
    }

    private void loadDetail(String showId, String commentId, String type) {
        // The type is stored before the request, so even a failed load changes the type later
        // calls use.
        this.type = type;
        postDetail(ApiUrls.PICTXT_INFO, showId, commentId, "type", type, detail(PicTxtEntity.class, result -> {
            // Example: a detail whose pics list is null or empty returns false and the view is not
            // given it, exactly as for a null answer.
            if (result == null || result.getPics() == null || result.getPics().isEmpty()) return false;
            view.onPicTxtLoaded(result);
            return true;
        }, (code, msg) -> view.onLoadError(code, msg)));
    }

    @Override
    public void loadOtherDetails(String showId, String commentId) {
        postOtherDetails(showId, commentId, (result, msg) -> view.onDetailsLoaded(result));
    }

    @Override
    public void loadComments(Map<String, String> map) {
        // The map is posted as given; unlike OwnerShowPresenter.loadComments, the stored type is
        // never read from it.
        HttpRequest.post(null, ApiUrls.COMMENT_LIST, params(map), commentPage((page, msg) -> view.onCommentsLoaded(page)));
    }

    @Override
    public void postComment(String type, String showId, String content, String replyToId) {
        postComment(type, showId, content, replyToId, call(CommentEntity.class, (result, msg) -> view.onCommentPosted(result)));
    }

    @Override
    public void like(Map<String, String> map) {
        // The view receives the server's message text, not the comment id.
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, params(map), call(Object.class, ACTION_FAILED, (result, msg) -> view.onLikeResult(msg)));
    }

    @Override
    public void follow(final int follow, final String userId) {
        // The follow direction comes from the call, while the text shown comes from the server's
        // message.
        postFollow(null, follow, userId, call(Object.class, (result, msg) -> view.onFollowResult(follow, msg)));
    }

    @Override
    public void deleteShow(String showId, String type) {
        postDeleteShow(showId, type, call(Object.class, (result, msg) -> view.onDeleteSuccess()));
    }

    @Override
    public void reportView(Map<String, String> map) {
        HttpRequest.post(null, ApiUrls.RELATED_RECOMMEND, params(map), new Quiet<List<RelatedRecommendEntity>>() {
            @Override
            protected void onData(int code, List<RelatedRecommendEntity> result, String msg) throws Exception {
                if (view == null) return;
                // A null list goes to onEmptyResult with the server's code and message; an empty
                // but non-null list still goes to onRelatedLoaded.
                if (result == null) {
                    view.onEmptyResult(code, msg);
                } else {
                    view.onRelatedLoaded(result);
                }
            }
        });
    }

    @Override
    public void operateComment(String commentUserId, String currentUserId, final String commentId, final String content,
                               String position) {
        showCommentMenu(commentUserId, currentUserId, commentId, content, position);
    }

    @Override
    protected void onCommentDeleted(String commentId, String position, String msg) {
        // Here the view gets the server's message rather than the deleted comment's id.
        view.onCommentDeleted(msg);
    }

    @Override
    protected void onReported(ReportCommentEntity report) {
        view.onReportResult(report);
    }
}
