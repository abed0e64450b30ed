package com.selvovel.dbm.contract;

/** Following a topic (tag) or unfollowing it, from the topic's result page. */
public interface FollowContract {

    interface View {
        /** isFollow: 1 followed now, 0 not followed; followId: the topic's tag id. */
        void onFollowStatusChanged(int isFollow, String followId);

        void onFollowError(String message);
    }

    interface Presenter {
        /** type: 1 follow, 2 unfollow. */
        void follow(int type, String tagId);

        void detach();
    }
}
