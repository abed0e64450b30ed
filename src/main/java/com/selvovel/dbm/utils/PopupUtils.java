/*
 * Builds PopupWindows and shows them either at a gravity and offset in the activity's window, or
 * as a dropdown below an anchor view. Every popup is focusable and dismisses on outside touches.
 * Showing is skipped when the target window is not attached, so the caller gets back a popup that
 * is not showing. The showPopup, showPopupWindow and showAtLocation overloads that take a content
 * view only forward to createPopup.
 */
package com.selvovel.dbm.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 弹出窗口:按位置或在某个控件下方显示。背景色为 -1 时背景透明;anim 为 0 时用默认动画。
 */
public class PopupUtils {

    /** A focusable popup of the content, outside taps dismiss it. */
    public static PopupWindow createPopup(View content, int width, int height, int gravity, int x, int y, int backgroundColor, int animationStyle) {
        // The fourth argument makes the popup focusable, so it takes key events such as Back.
        PopupWindow pw = new PopupWindow(content, width, height, true);
        // -1 is the int value of Color.WHITE (0xFFFFFFFF), so opaque white cannot be asked for; it
        // becomes transparent.
        pw.setBackgroundDrawable(new ColorDrawable(backgroundColor == -1 ? Color.TRANSPARENT : backgroundColor));
        pw.setOutsideTouchable(true);
        if (animationStyle != 0) {
            pw.setAnimationStyle(animationStyle);
        }
        // Shown at once. The same object is returned either way, so the caller can dismiss it, or
        // show it later if it was not shown here.
        showAt(pw, content, gravity, x, y);
        return pw;
    }

    /**
     * The parent is the activity's decor view, found through the content view's context. Content
     * inflated with a non-Activity context is never shown here.
     */
    private static void showAt(PopupWindow pw, View content, int gravity, int x, int y) {
        View parent = null;
        Context c = content.getContext();
        if (c instanceof Activity) {
            parent = ((Activity) c).getWindow().getDecorView();
        }
        // A null window token means the decor view is not attached yet (for example, early in
        // onCreate). Showing is skipped in that case instead of being attempted.
        if (parent != null && parent.getWindowToken() != null) {
            pw.showAtLocation(parent, gravity, x, y);
        }
    }

    public static PopupWindow showPopup(View content, int width, int height, int gravity, int x, int y, int backgroundColor, int animationStyle) {
        return createPopup(content, width, height, gravity, x, y, backgroundColor, animationStyle);
    }

    public static PopupWindow showPopupWindow(View content, int width, int height, int gravity, int x, int y, int backgroundColor, int animationStyle) {
        return createPopup(content, width, height, gravity, x, y, backgroundColor, animationStyle);
    }

    public static PopupWindow showAtLocation(View content, int width, int height, int gravity, int x, int y, int backgroundColor, int animationStyle) {
        return createPopup(content, width, height, gravity, x, y, backgroundColor, animationStyle);
    }

    /** Shows the popup under the anchor, moved by x/y. */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int x, int y) {
        // Does nothing when either argument is null, when the anchor is not attached to a window,
        // or when the popup is already showing. Calling it twice therefore never shows the popup
        // twice.
        if (popupWindow != null && anchor != null && anchor.getWindowToken() != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor, x, y);
        }
    }

    public static void showBelow(PopupWindow popupWindow, View anchor, int x, int y) {
        showAsDropDown(popupWindow, anchor, x, y);
    }

    /** A popup of the content under the anchor (background colour -1 = transparent). */
    public static PopupWindow showAsDropDown(View anchor, View content, int width, int height, int x, int y, int backgroundColor) {
        // Set up like createPopup, including the -1 colour rule, but without an animation style;
        // it is placed below the anchor.
        PopupWindow pw = new PopupWindow(content, width, height, true);
        pw.setBackgroundDrawable(new ColorDrawable(backgroundColor == -1 ? Color.TRANSPARENT : backgroundColor));
        pw.setOutsideTouchable(true);
        showAsDropDown(pw, anchor, x, y);
        return pw;
    }

    /** A full-width list under the anchor over a dimmed background. */
    public static PopupWindow showPopup(Activity activity, View anchor, Drawable background, ListAdapter adapter) {
        // The list uses the adapter as given. The popup fills the parent, and the caller's
        // drawable is its only background.
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        PopupWindow pw = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pw.setBackgroundDrawable(background);
        pw.setOutsideTouchable(true);
        showAsDropDown(pw, anchor, 0, 0);
        return pw;
    }
}
