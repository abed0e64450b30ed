package com.selvovel.dbm.contract;

import com.selvovel.dbm.data.ResponseHelper;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.PublicPraiseDetailEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OtherDetailsInfoEntity;

import java.util.Map;

/** A public praise (owner's review) detail page: the review, its comments, likes, follow, delete own. */
public interface PraiseContract {

    interface PraiseView extends ResponseHelper.ResponseCallback {
        void onDetailLoaded(PublicPraiseDetailEntity detail);

        /** Comments, likes, cards and counts, loaded apart from the review itself. */
        void onOtherDetailsLoaded(OtherDetailsInfoEntity entity);

        void onCommentPosted(CommentEntity data);

        void onLikeFailed(String message);

        void onCommentsLoaded(BaseEntity<CommentListEntity> data);

        /** request 1 followed, -1 unfollowed. */
        void onFollowResult(int request, String message);

        void onDeleteSuccess();

        /** The review did not load. */
        void onLoadFailed(int httpCode, String message);

        void onCommentDeleted(String message);

        void onReportResult(ReportCommentEntity response);
    }

    interface PraisePresenter {
        void loadDetail(String showId, String commentId, String publishType);

        void loadOtherDetails(String showId, String commentId);

        void loadComments(String showId, String commentId, String page, String pageSize);

        void postComment(String type, String showId, String content, String replyToId);

        /** params: type, master_id, comment_id, status (1 like, 0 unlike). */
        void sendLike(Map<String, String> params);

        /** follow 1 follows the user, -1 unfollows. */
        void followUser(int follow, String userId);

        void deleteShow(String showId, String type);

        /** Copy, and delete (own comment) or report (another's), for a long-pressed comment. */
        void reportComment(String commentUserId, String currentUserId, String commentId, String content, String position);

        void detach();
    }
}
