package com.selvovel.dbm.callback;

/**
 * What a comment row asks its screen to do. The screens name each action in one of two ways
 * (onLikeAction or onReportRequested, onReply or onReplyRequested, onRefreshComments or
 * onRefreshRequested); each name of a pair calls the other, so a screen implements one of each.
 */
public interface CommentActionCallback {
    /**
     * Like or unlike a comment.
     *
     * @param position   the comment's index in the list
     * @param actionType the action sent to the server (1 like, 2 unlike)
     */
    default void onLikeAction(int position, String commentId, int actionType) {
        onReportRequested(position, commentId, actionType);
    }

    default void onReportRequested(int position, String commentId, int actionType) {
        onLikeAction(position, commentId, actionType);
    }

    /** Answer this comment: the input opens addressed to replyName. */
    default void onReply(String targetId, String replyName) {
        onReplyRequested(targetId, replyName);
    }

    default void onReplyRequested(String targetId, String replyName) {
        onReply(targetId, replyName);
    }

    /** The comments should load again from their first page. */
    default void onRefreshComments() {
        onRefreshRequested();
    }

    default void onRefreshRequested() {
        onRefreshComments();
    }
}
