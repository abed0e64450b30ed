package com.selvovel.dbm.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The up/down ("like"/"dislike") control: a tap on the left icon likes, on the right icon
 * dislikes, a tap beside the icons does nothing, taps within a second are one; once the result is
 * shown (setData) it takes no taps until reset.
 */
@RunWith(RobolectricTestRunner.class)
public class ZanViewTest {

    private final List<String> taps = new ArrayList<>();

    private void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void tapsOnTheIconsLikeOrDislike() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZanView zan = new ZanView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(zan, new FrameLayout.LayoutParams(400, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        zan.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        zan.layout(0, 0, 400, zan.getMeasuredHeight());
        zan.setOnZanClickListener(new ZanView.OnZanClickListener() {
            @Override
            public void onLeftClick() {
                taps.add("up");
            }

            @Override
            public void onRightClick() {
                taps.add("down");
            }
        });
        int iconHalf = 24; // the 48 px icons: left one centred in the left half, right one in the right half

        tap(zan, 200, iconHalf);     // between the icons
        tap(zan, 100, iconHalf);     // left icon
        tap(zan, 300, iconHalf);     // right icon, within a second of the first tap
        Thread.sleep(1100); // the guard goes by the wall clock
        tap(zan, 300, iconHalf);
        assertEquals("[up, down]", taps.toString());

        // the result is shown: no more taps until reset
        Thread.sleep(1100); // the guard goes by the wall clock
        zan.setData("60%", "40%", "已评价", 1);
        tap(zan, 100, iconHalf);
        assertEquals(2, taps.size());
        zan.resetState();
        Thread.sleep(1100);
        // the shown result moved the icons to the edges, where they stay
        tap(zan, iconHalf, iconHalf);
        assertEquals("[up, down, up]", taps.toString());
    }
}
