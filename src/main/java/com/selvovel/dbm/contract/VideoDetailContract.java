package com.selvovel.dbm.contract;

import com.selvovel.dbm.data.ResponseHelper;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.DanmuEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OtherDetailsInfoEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OwnerShowInfoEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.VideoDetailEntity;

import java.util.List;
import java.util.Map;

/** A video show's detail page: the video with its danmus and play count, comments, likes, follow, delete own. */
public interface VideoDetailContract {

    /** onRequestError: a request after the show had loaded failed ("操作失败" for a like). */
    interface VideoDetailView extends ResponseHelper.ResponseCallback {
        void onVideoDetail(VideoDetailEntity data);

        void onOwnerShowInfo(OwnerShowInfoEntity entity);

        /** The show did not load (2005: deleted, 404: no answer). */
        void onDetailError(int code, String msg);

        void onOtherDetails(OtherDetailsInfoEntity entity);

        void onCommentSuccess(CommentEntity comment);

        void onZanSuccess(String data);

        void onCommentList(BaseEntity<CommentListEntity> comments);

        /** code 1 followed, -1 unfollowed. */
        void onFollowSuccess(int code, String data);

        void onDeleteSuccess();

        void onRelatedRecommend(List<RelatedRecommendEntity> entities);

        /** A request whose failure the page only hears (play records). */
        void onActionFailed(int code, String data);

        void onPlayTimes(String playTimes);

        void onDanmuList(List<DanmuEntity> data);

        void onDanmuSent();

        void onCommentDeleted(String data);

        void onReportComment(ReportCommentEntity bean);
    }

    interface VideoDetailPresenter {
        void loadVideoDetail(String showId, String commentId);

        void loadOtherDetails(String showId, String commentId);

        /** params: type, master_id, page_size, page. */
        void loadComments(Map<String, String> params);

        void sendComment(String type, String showId, String content, String replyToId);

        /** barrage: the danmu's JSON (content, font_color, font_size); duration: the playback second. */
        void sendDanmu(String showId, String barrage, String videoId, String duration);

        /** The play count, then the video's danmus. */
        void loadPlayTimes(String showId, String videoId);

        /** A play of the video. */
        void recordPlay(String videoId);

        /** Reports that the show was viewed (item_id and its recommendation info); answers the related shows. */
        void reportView(Map<String, String> params);

        /** params: type, master_id, comment_id ("0" = the show), action_type (1 like, 2 unlike). */
        void zan(Map<String, String> params);

        /** follow 1 follows the user, -1 unfollows. */
        void follow(int follow, String userId);

        void deleteShow(String showId, String type);

        /** Copy, and delete (own comment) or report (another's), for a long-pressed comment. */
        void handleCommentLongClick(String commentUserId, String currentUserId, String commentId, String content, String position);

        void detach();
    }
}
