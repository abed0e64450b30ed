/*
 * Sends the three login requests (request an SMS code, log in with a code, log in through a third
 * party) and turns a successful login answer into the app-wide session. Code login and third-party
 * login share the callback from loginCallback. That callback rejects a missing body, fills in a
 * missing mobile, stores the session through keepSession and then tells the screen. Whatever the
 * base class passes to onFailed reaches the screen as a login error.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.contract.LoginContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.login.LoginEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;

import java.util.TreeMap;

/**
 * LOGIN_SEND_CODE: "mobile"; LOGIN: "mobile", "code", "channel", "regId"; LOGIN_THIRD:
 * "third_channel", "info", "channel", "regId". A login answers data = LoginEntity; its token and
 * user are kept as the app's logged-in user before the screen hears of it.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.onLoginError(code, msg);
    }

    @Override
    public void sendCode(String mobile) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("mobile", mobile);
        // The reply body is read as a plain String and handed straight to onCodeSent; no session
        // state changes here.
        HttpRequest.post(host(), ApiUrls.LOGIN_SEND_CODE, params, call(String.class, (result, msg) -> view.onCodeSent(result)));
    }

    @Override
    public void login(String mobile, String code, String channel, String regId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        // Null channel and regId are sent as empty strings, so the request always carries all four
        // keys.
        params.put("channel", channel == null ? "" : channel);
        params.put("regId", regId == null ? "" : regId);
        HttpRequest.post(host(), ApiUrls.LOGIN, params, loginCallback(mobile));
    }

    @Override
    public void loginWithThirdParty(String thirdChannel, String info, String channel, String regId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("third_channel", thirdChannel);
        params.put("info", info == null ? "" : info);
        params.put("channel", channel == null ? "" : channel);
        params.put("regId", regId == null ? "" : regId);
        // A null mobile is passed, so a third-party answer keeps whatever mobile the server put in
        // it, even none.
        HttpRequest.post(host(), ApiUrls.LOGIN_THIRD, params, loginCallback(null));
    }

    private SimpleHttpCallback<LoginEntity> loginCallback(final String mobile) {
        return new Call<LoginEntity>() {
            @Override
            protected void onData(int code, LoginEntity result, String msg) throws Exception {
                // A success code with no body is still a failed login: the server's code and
                // message go to onLoginError and nothing is stored.
                if (result == null) {
                    if (view != null) view.onLoginError(code, msg);
                    return;
                }
                // The typed number is only a fallback. If the answer already has a mobile it wins;
                // if the answer omits it, the number the user entered is stored instead.
                if (result.getMobile() == null && mobile != null) {
                    result.setMobile(mobile);
                }
                keepSession(result);
                if (view != null) view.onLoginSuccess(result);
            }
        };
    }

    /** The app's one login state (UserManager), which every request's token comes from. */
    private static void keepSession(LoginEntity login) {
        // A new entity is built on every login. When user_data is null, user_id, nickname, avatar
        // and gender are simply left unset on it.
        UserManager.UserEntity user = new UserManager.UserEntity();
        user.token = login.getToken();
        user.html_token = login.getHtml_token();
        user.mobile = login.getMobile();
        UserInfoEntity info = login.getUser_data();
        if (info != null) {
            user.user_id = info.getUser_id();
            user.nickname = info.getNickname();
            user.avatar = info.getAvatar();
            user.gender = info.getGender();
        }
        // The entity is handed over only after all fields are copied, so updateUser sees one
        // complete user.
        UserManager.getInstance().updateUser(user);
    }
}
