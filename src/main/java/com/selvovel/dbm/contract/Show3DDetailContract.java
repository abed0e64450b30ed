package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RedEnvelopDetailEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.Video3DDetilEntity;

import java.util.List;
import java.util.Map;

/** A 3D video show: detail, comment, like, delete own, red envelope. */
public interface Show3DDetailContract {

    interface DetailView {
        void onVideoLoaded(Video3DDetilEntity video3DDetail);

        /** The detail did not load. */
        void onRequestError(int errorCode, String msg);

        void onCommentSuccess(CommentEntity comment);

        /** A message to show (a failure's text). */
        void onNoticeText(String text);

        void onReportSuccess(ReportCommentEntity reportCommentEntity);

        /** A like went through (null) or was refused (its message). */
        void onZanUploaded(String errorMsg);

        void onRelatedLoaded(List<RelatedRecommendEntity> relateds);

        void onDeleteError(int errorCode, String msg);

        void onDeleteSuccess();

        void onRedEnvelopLoaded(RedEnvelopDetailEntity redEnvelop);
    }

    interface Presenter {
        void loadDetail(String ownerShowId);

        void loadRedEnvelop(String ownerShowId, String ruleId);

        void deleteShow(String ownerShowId, String type);

        void sendComment(String type, String ownerShowId, String content, String replyToId);

        /** params: type, master_id, comment_id, action_type. */
        void submitLike(Map<String, String> params);

        void detachView();
    }
}
