package com.selvovel.dbm.listener;

/** What a comment row asks its screen to do. */
public interface CommentActionCallback {
    /**
     * Like / unlike (or report) a comment.
     *
     * @param position the comment's index in the list
     * @param action   the action type sent to the server (1 like, 2 unlike, ...)
     */
    void onReportRequested(int position, String commentId, int action);

    /** Answer this comment: the input opens addressed to the nickname. */
    void onReplyRequested(String commentId, String nickname);

    /** The list should load again from its first page. */
    void onRefreshRequested();
}
