/*
 * Handles the result of setting the live user's id after login: on success it pushes the
 * activity's nickname and head picture, then finishes login on the activity.
 */
package com.selvovel.dbm.ui.activity;

import android.widget.Toast;

import com.youxin.xiaozhibo.logic.UserInfoCallback;
import com.youxin.xiaozhibo.logic.UserInfoManager;

class TCLivePlayerFullScreenActivity$1$1 implements UserInfoCallback {
    final TCLivePlayerFullScreenActivity$1 loginListener;

    TCLivePlayerFullScreenActivity$1$1(TCLivePlayerFullScreenActivity$1 loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void onSetInfoResult(int code, String msg) {
        // Any nonzero code counts as a failure; its message is shown in a long toast and the
        // profile steps are skipped.
        if (code != 0) {
            Toast.makeText(this.loginListener.activity.getApplicationContext(), "设置 User ID 失败" + msg, Toast.LENGTH_LONG).show();
            return;
        }
        UserInfoManager.getInstance().setNickname(this.loginListener.activity.nickname, null);
        UserInfoManager.getInstance().setHeadPic(this.loginListener.activity.headPicUrl, null);
        this.loginListener.activity.onLoginFinished();
    }

    @Override
    public void onGetInfoResult(int code, String msg) {
    }
}
