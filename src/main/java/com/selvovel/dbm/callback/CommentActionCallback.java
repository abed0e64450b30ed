package com.selvovel.dbm.callback;

/** What a comment row asks its screen to do. */
public interface CommentActionCallback {
    /**
     * Like or unlike a comment.
     *
     * @param position   the comment's index in the list
     * @param actionType the action sent to the server (1 like, 2 unlike)
     */
    void onLikeAction(int position, String commentId, int actionType);

    /** Answer this comment: the input opens addressed to replyName. */
    void onReply(String targetId, String replyName);

    /** The comments should load again from their first page. */
    void onRefreshComments();
}
