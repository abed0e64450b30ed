/*
 * Login listener for the full-screen player: on success it logs the logged-in user and sets the
 * user id from the login info, chaining to the callback that completes the profile.
 */
package com.selvovel.dbm.ui.activity;

import android.util.Log;

import com.tencent.TIMManager;
import com.youxin.xiaozhibo.logic.LoginManager;
import com.youxin.xiaozhibo.logic.UserInfoManager;

class TCLivePlayerFullScreenActivity$1 implements LoginManager.LoginListener {
    final TCLivePlayerFullScreenActivity activity;

    TCLivePlayerFullScreenActivity$1(TCLivePlayerFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Log.e("zm", "login success LoginUser=" + TIMManager.getInstance().getLoginUser());
        UserInfoManager.getInstance().setUserId(LoginManager.getInstance().getLoginInfo().identifier, new TCLivePlayerFullScreenActivity$1$1(this));
    }

    @Override
    public void onFailure(int code, String msg) {
        // Failure is only logged; the activity is not notified.
        Log.e("zm", "login onFailure code=" + code + " msg=" + msg);
    }
}
