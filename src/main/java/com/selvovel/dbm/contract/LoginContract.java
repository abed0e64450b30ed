package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.login.LoginEntity;

/** Logging in by mobile number and SMS code, or with a third-party account. */
public interface LoginContract {

    interface View {
        /** The code went out (vcode: what the server answers, usually empty). */
        void onCodeSent(String vcode);

        /** Logged in; the session is stored already. */
        void onLoginSuccess(LoginEntity model);

        void onLoginError(int code, String errorMsg);
    }

    interface Presenter {
        void sendCode(String mobile);

        /** mobile, SMS code, the app's channel and the push registration id. */
        void login(String mobile, String code, String channel, String regId);

        /** third_channel qq / weibo / weixin, info = the account's data as JSON. */
        void loginWithThirdParty(String thirdChannel, String info, String channel, String regId);

        void detachView();
    }
}
