/*
 * Shows toasts through one shared Toast and a custom TextView, created on first use with the
 * application context. Later calls only change the text and call show again. The gravity variants
 * change gravity on the shared toast after showing, and that gravity stays for later toasts until
 * changed again.
 */
package com.selvovel.dbm.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovel.AppConfig;
import com.selvovel.dbm.ui.view.TextRoundBothView;

/** Toast工具类 */
public class ToastUtils {
    private static Toast toast;
    private static TextView toastView;

    /** 显示Toast */
    public static void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (toast == null) {
                toast = Toast.makeText(AppConfig.getContext(), text, Toast.LENGTH_SHORT);
                toastView = createToastView();
                toast.setView(toastView);
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            // The default view was replaced by setView, so text goes through toastView.
            // Toast.setText throws on a toast with a custom view.
            toastView.setText(text);
            toast.show();
        }
    }

    /** 显示Toast，放在 gravity 指定的位置 */
    public static void showToast(String text, int gravity) {
        showToast(text);
        if (toast != null) {
            toast.setGravity(gravity, 0, 0);
        }
    }

    public static void showToastResId(int strId) {
        try {
            // Ids of 0 or below are ignored, and any Throwable, such as a missing resource, is
            // swallowed.
            if (strId > 0) {
                if (toast == null) {
                    toast = Toast.makeText(AppConfig.getContext(), strId, Toast.LENGTH_SHORT);
                    toastView = createToastView();
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toastView.setText(strId);
                toast.show();
            }
        } catch (Throwable throwable) {
        }
    }

    private static TextView createToastView() {
        TextRoundBothView textView = new TextRoundBothView(AppConfig.getContext());
        // Density is rounded to the nearest whole number and multiplied. For example,
        // AppConfig.density 2.75 gives 3, so padding is 60 by 45 pixels.
        int padding = (int) ((AppConfig.density) + 0.5f);
        textView.setPadding(padding * 20, padding * 15, padding * 20, padding * 15);
        textView.setColors(0xaa1e1e1e, 0xaa1e1e1e);
        textView.setTextSize(15f);
        textView.setTextColor(Color.WHITE);
        return textView;
    }


    /** Same as showToast. */
    public static void show(String text) {
        showToast(text);
    }

    /** Same as showToastResId. */
    public static void show(int strId) {
        showToastResId(strId);
    }

    /** Shows the text at the given gravity (e.g. Gravity.CENTER). */
    public static void show(String text, int gravity) {
        showToast(text);
        // Unlike showToast(text, gravity), which sets gravity even for empty text, this sets it
        // only when text is non-empty.
        if (toast != null && !TextUtils.isEmpty(text)) {
            toast.setGravity(gravity, 0, 0);
        }
    }

    public static void showText(String text) {
        showToast(text);
    }

    public static void showRes(int strId) {
        showToastResId(strId);
    }

    public static void showResource(int strId) {
        showToastResId(strId);
    }

    public static void showAtGravity(String text, int gravity) {
        show(text, gravity);
    }

    public static void showWithGravity(String text, int gravity) {
        show(text, gravity);
    }

}
