// Stand-in for the Tencent IM SDK (not served): nobody is ever logged in to IM.
package com.tencent;

public final class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** The identifier of the logged-in IM user: none, so the empty string. */
    public String getLoginUser() {
        return "";
    }
}
