package com.selvovel.dbm.utils;

/** 页面栈:与 AppManager 是同一个栈 */
public class ActivityStack {
    private static final ActivityStack instance = new ActivityStack();

    public static ActivityStack getInstance() {
        return instance;
    }

    /** Finishes every open page of this class. */
    public void finishActivity(Class<?> cls) {
        AppManager.getInstance().finishActivity(cls);
    }
}
