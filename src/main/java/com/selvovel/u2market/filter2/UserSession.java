/*
 * Answers whether a user is logged in and clears login state on logout. When the ownerrent module
 * is registered its answer is used; otherwise the loginUser held in AppGlobals decides.
 */
package com.selvovel.u2market.filter2;

import android.content.Context;

import com.selvovel.modules.bean.UserLoginResponseInfo;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.state.AppGlobals;

/**
 * 当前用户登录状态工具类
 */
public class UserSession {

    public UserSession() {

    }

    /**
     * login
     *
     * @return 如果用户已登录返回true，否则false
     */
    public static boolean isLoggedIn() {
        // With the module registered its answer is final and the globals are not consulted.
        if (U2MarketModuleImpl.getOwnerrentModule() != null) {
            return U2MarketModuleImpl.getOwnerrentModule().isLogin();
        }
        // The fallback needs a loginUser whose getX and getU are both non-null.
        return AppGlobals.loginUser != null
                && AppGlobals.loginUser.getX() != null
                && AppGlobals.loginUser.getU() != null;
    }


    /**
     * logout
     */

    public static void logout(final Context context, boolean isRemote) {
        //清除登录的缓存
        AppGlobals.loginUser = null;
        // Memory and stored prefs are cleared in every case; isRemote only decides whether the app
        // module's onLogout also runs.
        SettingsPrefs.clearUserInfo(context);
        SettingsPrefs.clearTimeLogin(context);
        SettingsPrefs.clearFreeNumber(context);

        if (!isRemote) {
            return;
        }

        if (U2MarketModuleImpl.getU2AppModule() != null) {
            U2MarketModuleImpl.getU2AppModule().onLogout();
        }
    }

    /**
     * getUserInfo
     */
    public static UserLoginResponseInfo getUserInfo() {
        // Null when no user is logged in.
        return AppGlobals.loginUser;
    }

}
