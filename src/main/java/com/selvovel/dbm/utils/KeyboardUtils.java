/*
 * Shows and hides the soft keyboard through InputMethodManager. The hide variants differ in guards
 * and flags. hideKeyboard checks isActive, hideKeyboardSilently skips views with no window token,
 * and setKeyboardVisible focuses the view before showing. hideKeyboardOnTouch uses
 * setKeyboardVisible to hide when a press lands outside an input area.
 */
package com.selvovel.dbm.utils;

import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /** Same as hideKeyboard. */
    public static void closeKeyboard(View v) {
        hideKeyboard(v);
    }

    /** 隐藏键盘 */
    public static void hideKeyboard(View v) {
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // isActive() with no argument is true when any view in the process is the input
            // method's current target.
            if (imm.isActive()) {
                // Uses the view's own window token, so a view in a pop-up window works too.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    /** 切换键盘显示与否状态 */
    public static void toggleKeyboard(Context context, boolean isShow, View windowTokenView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            // toggleSoftInput flips the current state, so calling this with isShow true while the
            // keyboard is already open hides it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            if (windowTokenView != null) {
                // Hiding with a null view does nothing.
                imm.hideSoftInputFromWindow(windowTokenView.getWindowToken(), 0);
            }
        }
    }

    /** 隐藏键盘，view未关联窗口时不处理 */
    public static void hideKeyboardSilently(View v) {
        if (v != null) {
            IBinder windowToken = v.getWindowToken();
            if (windowToken != null) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED, as
                // toggleKeyboard does.
                imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /** 显示或隐藏键盘：显示时让 view 获得焦点，隐藏时用 view 所在窗口 */
    public static void setKeyboardVisible(Context context, boolean visible, View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            // showSoftInput acts only on the view holding input focus, so focus is requested
            // first. SHOW_IMPLICIT marks the request as not explicitly made by the user.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 弹出键盘输入到 view */
    public static void showKeyboard(View view) {
        if (view == null) return;
        setKeyboardVisible(view.getContext(), true, view);
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    /** 清除 view 的焦点并收起键盘 */
    public static void clearFocus(View view) {
        if (view == null) return;
        // Focus is cleared before hiding; a view without a window token skips the hide.
        view.clearFocus();
        hideKeyboardSilently(view);
    }

    /**
     * 手指按在输入区域 inputArea 之外时收起键盘。返回是否收起了。
     */
    public static boolean hideKeyboardOnTouch(Context context, MotionEvent event, View inputArea) {
        // Only ACTION_DOWN is considered, so moves and ups never hide the keyboard.
        if (event == null || inputArea == null || event.getAction() != MotionEvent.ACTION_DOWN) return false;
        Rect rect = new Rect();
        // A press inside inputArea's visible rectangle keeps the keyboard. Anything else hides it
        // and returns true, including when inputArea is fully hidden and getGlobalVisibleRect
        // returns false.
        if (inputArea.getGlobalVisibleRect(rect) && rect.contains((int) event.getRawX(), (int) event.getRawY())) {
            return false;
        }
        setKeyboardVisible(context, false, inputArea);
        return true;
    }
}
