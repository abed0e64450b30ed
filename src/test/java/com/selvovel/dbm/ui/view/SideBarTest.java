/*
 * Puts a SideBar in a FrameLayout beside an invisible hint TextView, gives it four letters and a
 * listener that records letters in order, then lays the bar out at 40 by 400. That gives 100 px
 * per band: y=250 falls in the third band, C. Touch events go straight to dispatchTouchEvent, and
 * the listener's list and the hint are read after the gesture. The second test measures with
 * AT_MOST specs to check the wrapped size that the text size and letter count produce.
 */
package com.selvovel.dbm.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter bar of the brand and city lists: touching a letter's band reports that letter once
 * and shows it in the hint box; lifting the finger hides the box.
 */
@RunWith(RobolectricTestRunner.class)
public class SideBarTest {

    @Test
    public void touchingALetterReportsItAndShowsTheHint() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SideBar bar = new SideBar(activity);
        TextView hint = new TextView(activity);
        // The hint starts invisible so the test can see the bar make it visible on touch and hide
        // it again on release.
        hint.setVisibility(View.INVISIBLE);
        FrameLayout root = new FrameLayout(activity);
        root.addView(bar, new FrameLayout.LayoutParams(40, 400));
        root.addView(hint);
        activity.setContentView(root);
        bar.setLetter(new String[]{"A", "B", "C", "D"});
        bar.setTextView(hint);
        final List<String> letters = new ArrayList<>();
        bar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                letters.add(s);
            }
        });
        bar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // The manual layout gives the bar its 400 px height before any touch, since the band for a
        // y coordinate depends on that height.
        bar.layout(0, 0, 40, 400);

        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 10, 0));
        // y=60 is still inside A's band (0 to 100), so the letter is not reported a second time.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, 60, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, 250, 0));
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("C", hint.getText().toString());
        // y=900 lies past the bar's 400 px, outside every band, so nothing is reported.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, 900, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, 900, 0));

        // the same band is reported once; a touch below the bar reports nothing
        assertEquals("[A, C]", letters.toString());
        // After ACTION_UP the hint is back to invisible.
        assertEquals(View.INVISIBLE, hint.getVisibility());
    }

    @Test
    public void wrappedHeightIsOneCellALetter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SideBar bar = new SideBar(activity);
        bar.setTextSize(20);
        bar.setLetter(new String[]{"A", "B", "C"});
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        // With text size 20 and three letters, the bar wraps to 36 px wide and 108 px tall, which
        // is 36 px per letter. The AT_MOST limits of 500 and 1000 are far larger and do not bind.
        assertEquals(36, bar.getMeasuredWidth());
        assertEquals(108, bar.getMeasuredHeight());
    }
}
