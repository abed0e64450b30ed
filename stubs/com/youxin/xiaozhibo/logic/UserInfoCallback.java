// Stand-in for the xiaozhibo live-streaming SDK (not served): result of a user-profile call.
package com.youxin.xiaozhibo.logic;

public interface UserInfoCallback {
    void onSetInfoResult(int code, String msg);

    void onGetInfoResult(int code, String msg);
}
