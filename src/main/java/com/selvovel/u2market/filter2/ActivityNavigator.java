/*
 * Starts activities through one shared routine that records the caller's simple class name and
 * then launches the target with startActivityForResult and a pending transition. The name goes
 * into the intent extra "prev_class_name" and into the shared AppGlobals.textBuffer. The slide
 * variants only fix the enter animation and the request code before delegating to that routine.
 */
package com.selvovel.u2market.filter2;

import android.app.Activity;
import android.content.Intent;

import com.selvovel.u2market.AppResources.AnimRes;
import com.selvovel.u2market.state.AppGlobals;

/**
 * activity 跳转
 */
public class ActivityNavigator {
    /**
     * 带转场动画的 startActivityForResult，快速重复点击时忽略
     */
    public static void startActivityForResultWithTransition(Activity activity, Intent intent, int requestCode, int enterAnim, int exitAnim) {
        RapidClickGuard rapidClick = new RapidClickGuard();
        if (rapidClick.isFastClick()) {
            return;
        }
        // The same name goes into the intent for the target to read and into the global buffer, so
        // the buffer always holds the most recent caller.
        String prevClassName = getActivityName(activity);
        intent.putExtra("prev_class_name", prevClassName);
        setPrevClassName(prevClassName);
        activity.startActivityForResult(intent, requestCode);
        // overridePendingTransition must follow the start call to apply to this launch; an
        // exitAnim of 0 gives the current activity no exit animation.
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    public static String getActivityName(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    private static void setPrevClassName(String className) {
        // Clearing before appending leaves exactly one name in the buffer instead of a growing
        // concatenation.
        AppGlobals.textBuffer.delete(0, AppGlobals.textBuffer.length());
        AppGlobals.textBuffer.append(className);
    }

    /**
     * 右侧滑入动画
     */
    public static void startActivityForResultWithSlide(Activity activity, Intent intent, int requestCode) {
        startActivityForResultWithTransition(activity, intent, requestCode, AnimRes.base_slide_right_in, 0);
    }

    /**
     * 不需要requestCode，默认-1
     */
    public static void startActivityWithSlide(Activity activity, Intent intent) {
        // A negative request code makes startActivityForResult behave like startActivity, so no
        // result comes back to the caller.
        startActivityForResultWithTransition(activity, intent, -1, AnimRes.base_slide_right_in, 0);
    }

}
