package com.selvovel.dbm.contract;

import com.selvovel.dbm.data.ResponseHelper;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OwnerShowInfoEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;

import java.util.List;
import java.util.Map;

/** An owner show's or a post's detail page: the show, its comments, likes, follow, delete own. */
public interface OwnerShowContract {

    interface ShowView extends ResponseHelper.ResponseCallback {
        /** A failed request of the screen's lists or actions is an action error. */
        @Override
        default void onRequestError(int code, String msg) {
            onActionError(code, msg);
        }

        void onShowInfo(OwnerShowInfoEntity show);

        /** The show did not load (2005: deleted, 404: not found). */
        void onError(int code, String msg);

        void onCommentPosted(CommentEntity comment);

        void onLikeSuccess(String commentId);

        void onCommentsLoaded(BaseEntity<CommentListEntity> entity);

        /** state 1 followed, -1 unfollowed. */
        void onFollowResult(int state, String userId);

        void onDeleteSuccess();

        void onCommentDeleted(String comment_id);

        void onReportResult(ReportCommentEntity res);

        /** An action (comment, like, follow, delete, a comments page) failed. */
        void onActionError(int code, String msg);

        void onRecommendLoaded(List<RelatedRecommendEntity> relatedRecommendEntities);

        /** A failure nothing else answers for (the related list). */
        void onUnhandled(int code, String msg);
    }

    interface Presenter {
        void loadShowInfo(String showId, String commentId);

        void loadPostInfo(String postId, String commentId);

        /** The comments alone (types 3 and 8), first page. */
        void loadCommentList(String showId);

        /** params: type, master_id, comment_id, page_size, page. */
        void loadComments(Map<String, String> params);

        void sendComment(String type, String showId, String content, String replyToId);

        /** params: type, master_id, comment_id, action_type. */
        void sendLike(Map<String, String> params);

        /** follow 1 follows the user, -1 unfollows. */
        void follow(int follow, String userId);

        void deleteShow(String showId, String type);

        /** params: item_id and the show's recommendation keys. */
        void loadRecommend(Map<String, String> params);

        /** Copy, and delete (own comment) or report (another's), for a long-pressed comment. */
        void openCommentActions(String commentUserId, String currentUserId, String commentId, String content, String position);

        void release();
    }
}
