// Stand-in for the xiaozhibo live-streaming SDK (not served): live user profile; with no sign-in every
// update fails.
package com.youxin.xiaozhibo.logic;

public final class UserInfoManager {
    /** Result code of an update made while not signed in. */
    public static final int CODE_NOT_LOGGED_IN = -1;

    private static final UserInfoManager INSTANCE = new UserInfoManager();

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId, UserInfoCallback callback) {
        notSignedIn(callback);
    }

    public void setNickname(String nickname, UserInfoCallback callback) {
        notSignedIn(callback);
    }

    public void setHeadPic(String headPicUrl, UserInfoCallback callback) {
        notSignedIn(callback);
    }

    private static void notSignedIn(UserInfoCallback callback) {
        if (callback != null) {
            callback.onSetInfoResult(CODE_NOT_LOGGED_IN, "not logged in");
        }
    }
}
