package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OtherDetailsInfoEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OwnerShowInfoEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.PicTxtEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;

import java.util.List;
import java.util.Map;

/** A picture-text show's detail page: the show, its comments, likes, follow, delete own, related shows. */
public interface PicTxtContract {

    interface View2 {
        void onPicTxtLoaded(PicTxtEntity entity);

        /** Comments, likes, cards and counts, loaded apart from the show itself. */
        void onDetailsLoaded(OtherDetailsInfoEntity entity);

        void onOwnerShowInfo(OwnerShowInfoEntity entity);

        /** The show did not load (2005: it was deleted). */
        void onLoadError(int code, String errorMsg);

        void onCommentPosted(CommentEntity comment);

        void onLikeResult(String result);

        void onCommentsLoaded(BaseEntity<CommentListEntity> entity);

        /** followAction 1 followed, -1 unfollowed. */
        void onFollowResult(int followAction, String message);

        void onDeleteSuccess();

        void onCommentDeleted(String msg);

        void onReportResult(ReportCommentEntity entity);

        /** A request after the show had loaded failed ("操作失败" for a like). */
        void onActionFailed(int code, String errorMsg);

        void onRelatedLoaded(List<RelatedRecommendEntity> relatedList);

        /** An answer without data. */
        void onEmptyResult(int code, String errorMsg);
    }

    interface Presenter {
        void loadPicTxtDetail(String showId, String commentId);

        /** A show of type 9 (a video post), shown on the same page. */
        void loadVideoDetail(String showId, String commentId);

        void loadOtherDetails(String showId, String commentId);

        /** params: type, master_id, comment_id, page_size, page. */
        void loadComments(Map<String, String> params);

        void postComment(String type, String showId, String content, String replyToId);

        /** Copy, and delete (own comment) or report (another's), for a long-pressed comment. */
        void operateComment(String commentUserId, String currentUserId, String commentId, String content, String position);

        /** follow 1 follows the user, -1 unfollows. */
        void follow(int follow, String userId);

        void deleteShow(String showId, String type);

        /** Reports that the show was viewed (item_id and its recommendation info); answers the related shows. */
        void reportView(Map<String, String> params);

        /** params: type, master_id, comment_id ("0" = the show), action_type (1 like, 2 unlike). */
        void like(Map<String, String> params);

        void detach();
    }
}
