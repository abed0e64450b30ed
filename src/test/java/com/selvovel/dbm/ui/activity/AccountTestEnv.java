package com.selvovel.dbm.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.utils.ClickUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.ownerrent.OwnerrentTestEnv;

import org.robolectric.util.ReflectionHelpers;

/**
 * A fresh start for each account test: the stand-in server forgets posts and kept sets, Wi-Fi is
 * on, and statics left by the test before are undone (ButterKnife's click guard, shut until its
 * posted runnable ran; dbm ToastUtils' one Toast, made for the previous Application; the time of
 * the last tap).
 */
final class AccountTestEnv {
    private AccountTestEnv() {
    }

    static void fresh() throws Exception {
        OwnerrentTestEnv.fresh();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ToastUtils.class, "toast", null);
        quickClicksAllowed();
    }

    /** fresh(), with the account user 300 signed in. */
    static void signedIn() throws Exception {
        fresh();
        UserManager.UserEntity user = new UserManager.UserEntity();
        user.user_id = "300";
        user.token = "tk_13800138000";
        UserManager.getInstance().updateUser(user);
    }

    /** Lays the view out at 1080 x 1920 px (a list makes its rows). */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Lays root out, scrolls the list to its end and swipes up over the pull-to-load layout. */
    static void dragUp(View root, android.support.v7.widget.RecyclerView list, View layout) {
        layout(root);
        list.scrollBy(0, 100000);
        layout(root);
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500, 1000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 500, 1000, 0));
    }

    /** The next tap is not taken for a double tap (ClickUtils keeps the last tap's time). */
    static void quickClicksAllowed() {
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
    }
}
