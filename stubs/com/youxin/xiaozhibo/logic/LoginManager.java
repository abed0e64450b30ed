// Stand-in for the xiaozhibo live-streaming SDK (not served): live sign-in; nobody is ever signed in.
package com.youxin.xiaozhibo.logic;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public interface LoginListener {
        void onSuccess();

        void onFailure(int code, String msg);
    }

    /** The signed-in live user. */
    public static final class LoginInfo {
        public String identifier;
    }

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Not signed in: null. */
    public LoginInfo getLoginInfo() {
        return null;
    }
}
