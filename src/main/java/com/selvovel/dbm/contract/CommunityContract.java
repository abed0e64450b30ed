package com.selvovel.dbm.contract;

import com.selvovel.dbm.data.ResponseHelper;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.community.CommunityDetailEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OtherDetailsInfoEntity;

import java.util.Map;

/** A community post's detail page: the post, its comments, likes, follow, delete own. */
public interface CommunityContract {

    /** onRequestError: a request failed (404: no answer; "操作失败" for a like). */
    interface CommunityView extends ResponseHelper.ResponseCallback {
        void showDetail(CommunityDetailEntity detail);

        /** Comments, likes, cards and counts, loaded apart from the post itself. */
        void showOtherDetails(OtherDetailsInfoEntity otherDetails);

        /** The post did not load (2005: it was deleted). */
        void onDetailError(int code, String error);

        void onCommentSuccess(CommentEntity comment);

        void onCommentFailed(String error);

        void onCommentListLoaded(BaseEntity<CommentListEntity> response);

        /** result 1 followed, -1 unfollowed, of the user followUserId. */
        void onFollowChanged(int result, String followUserId);

        void onDeleteSuccess();

        void onDeleteCommentSuccess(String message);

        void onReportResult(ReportCommentEntity response);
    }

    interface CommunityPresenter {
        void loadDetail(String showId, String commentId, String publishType);

        void loadOtherDetails(String showId, String commentId);

        void loadComments(String showId, String commentId, String page, String pageSize);

        void sendComment(String type, String showId, String content, String replyToId);

        /** params: type, master_id, comment_id ("0" = the post), action_type (1 like, 2 unlike). */
        void like(Map<String, String> params);

        /** follow 1 follows the user, -1 unfollows. */
        void follow(int follow, String userId);

        void deletePost(String showId, String type);

        /** Copy, and delete (own comment) or report (another's), for a long-pressed comment. */
        void handleCommentLongClick(String commentUserId, String currentUserId, String commentId, String content, String position);

        void detach();
    }
}
