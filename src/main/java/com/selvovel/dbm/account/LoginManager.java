package com.selvovel.dbm.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.selvovel.AppConfig;
import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.response.login.LoginEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.utils.AppManager;

/**
 * The login state of the content part, kept in the app's UserManager: whether a user is logged
 * in, whether an id is that user, opening the login screen and logging out. The content screens
 * read the logged-in user's profile from AppContextApplication.currentUserInfo, which only the
 * content part's own login sets; isLoggedIn fills it for a user logged in another way (the app's
 * login, or a login saved before a restart).
 */
public class LoginManager {
    /** The app's login screen. */
    static final String LOGIN_ACTIVITY = "com.selvovel.ownerrent.login.LoginActivity";

    public static boolean isLoggedIn() {
        boolean loggedIn = UserManager.getInstance().isLoggedIn();
        UserManager.UserEntity user = UserManager.getInstance().getUserEntity();
        UserInfoEntity info = AppContextApplication.currentUserInfo;
        if (loggedIn && (info == null || !user.user_id.equals(info.getUser_id()))) {
            // the profile saved by the content part's login when it is this user's, else the app's
            LoginEntity saved = LoginEntity.getLoginInfo();
            info = saved == null ? null : saved.getUser_data();
            if (info == null || !user.user_id.equals(info.getUser_id())) {
                info = new UserInfoEntity();
                info.setUser_id(user.user_id);
                info.setNickname(user.nickname);
                info.setAvatar(user.avatar);
                info.setGender(user.gender);
            }
            AppContextApplication.currentUserInfo = info;
        }
        return loggedIn;
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean hasAccount() {
        return isLoggedIn();
    }

    /** Logged in with a bound mobile number. */
    public static boolean isBound() {
        return isLoggedIn() && !TextUtils.isEmpty(UserManager.getInstance().getUserEntity().mobile);
    }

    /** True when logged in; otherwise opens the login screen and returns false. */
    public static boolean checkLogin() {
        if (isLoggedIn()) {
            return true;
        }
        toLogin();
        return false;
    }

    /** Whether the id is the logged-in user's. */
    public static boolean isCurrentUser(String userId) {
        return isLoggedIn() && !TextUtils.isEmpty(userId)
                && userId.equals(UserManager.getInstance().getUserEntity().user_id);
    }

    public static boolean isSelf(String userId) {
        return isCurrentUser(userId);
    }

    /** Opens the login screen (from the top page when there is one). */
    public static void toLogin() {
        Activity top = AppManager.getInstance().currentActivity();
        Context context = top != null ? top : AppConfig.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, LOGIN_ACTIVITY);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goLogin() {
        toLogin();
    }

    /** The login has ended elsewhere: tells the listener, then opens the login screen. */
    public static void showLogin(MediaPlayer.OnCompletionListener listener) {
        if (listener != null) {
            listener.onCompletion(null);
        }
        toLogin();
    }

    /** Forgets the logged-in user (token and id). */
    public static void clearLoginState() {
        UserManager.getInstance().updateUser(new UserManager.UserEntity());
    }

    public static void logout() {
        clearLoginState();
    }

    /** The login screen is done (logged in, or closed by the user): it closes, the login stays. */
    public static void logout(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** Logs out, then tells the listener. */
    public static void logout(MediaPlayer.OnCompletionListener listener) {
        clearLoginState();
        if (listener != null) {
            listener.onCompletion(null);
        }
    }
}
