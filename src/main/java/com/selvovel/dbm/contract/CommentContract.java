package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.CommentsEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;

import java.util.Map;

/** All comments of a show: list pages, the comments around one comment, post, delete, like/report. */
public interface CommentContract {

    interface View2 {
        void onCommentPosted(CommentEntity comment);

        /** An action on a comment ended (whatever the result). */
        void onActionFinished(String commentId);

        /** The comment at this list index (as text) was deleted. */
        void onCommentDeleted(String id);

        void onReportResult(ReportCommentEntity report);

        void onCommentListLoaded(int page, CommentListEntity data);

        void onCommentsLoaded(CommentsEntity commentsEntity);

        /** The first load failed: 2502 the comment was deleted, 404 anything else. */
        void onLoadError(int errCode, String message);

        void onRequestFailed(int code, String message);
    }

    interface Presenter {
        /** params: type, master_id, comment_id, page_size, page. */
        void fetchComments(Map<String, String> params);

        void fetchOwnerComments(String showId, String commentId);

        void sendComment(String type, String showId, String content, String replyToId);

        /** Long press: copy, and delete for the author's own comment, or report for another's. */
        void showActionMenu(String commentUserId, String currentUserId, String commentId, String content, String position);

        /** params: type, master_id, comment_id, action_type. */
        void submitReport(Map<String, String> params);

        void release();
    }
}
