/*
 * Shows or hides the soft keyboard through InputMethodManager, and records the last show or hide
 * made here in a shared flag.
 */
package com.selvovel.u2market.filter2;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * Null until the first show or hide; after that it reflects the last call made through this
     * class, not the keyboard's actual state.
     */
    public static Boolean keyboardShown = null;

    public static void showKeyboard(Context mContext, EditText editText) {
        // Focusing first makes editText the focused view that showSoftInput acts on.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        keyboardShown = true;
    }

    public static void hideKeyboard(Context mContext, EditText editText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
        // The hide call, and the flag update, happen only while the input method manager reports
        // itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            keyboardShown = false;
        }
    }

    public static void hideKeyboardInActivity(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide against; this method leaves
        // keyboardShown unchanged.
        if (activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
