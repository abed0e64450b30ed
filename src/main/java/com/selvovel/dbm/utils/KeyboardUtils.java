package com.selvovel.dbm.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /** 隐藏键盘 */
    public static void hideKeyboard(View v) {
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                // Uses the application window token, so a view from any window of the app works.
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
        }
    }

    /** 切换键盘显示与否状态 */
    public static void toggleKeyboard(Context context, boolean isShow, View windowTokenView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            // toggleSoftInput flips the current state, so calling this while the keyboard is
            // already shown can hide it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            if (windowTokenView != null) {
                imm.hideSoftInputFromWindow(windowTokenView.getWindowToken(), 0);
            }
        }
    }

    /** 隐藏键盘，view未关联窗口时不处理 */
    public static void hideKeyboardSilently(View v) {
        if (v != null) {
            IBinder windowToken = v.getWindowToken();
            // A view not attached to a window has no token. In that case nothing is done.
            if (windowToken != null) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


}
