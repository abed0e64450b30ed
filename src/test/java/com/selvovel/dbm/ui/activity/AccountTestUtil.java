package com.selvovel.dbm.ui.activity;

import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/** Reads the text that dbm ToastUtils last showed (it reuses one Toast with its own text view). */
final class AccountTestUtil {
    private AccountTestUtil() {
    }

    static String lastToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() instanceof TextView) {
            return ((TextView) toast.getView()).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
