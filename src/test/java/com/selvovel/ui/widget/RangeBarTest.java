/*
 * Builds a RangeBar on a Robolectric activity with a maximum of 10, steps of 1, and thumbs at 5
 * and 9. It lays the bar out at 480 by 100 pixels and feeds it a hand-made down, move and up
 * sequence. The listener keeps the last values reported, and those values are what the test
 * checks.
 */
package com.selvovel.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import com.selvovel.res.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The filter's range bar: dragging the left thumb into the right one pushes the right one along,
 * never past the bar's maximum.
 */
@RunWith(RobolectricTestRunner.class)
public class RangeBarTest {

    /**
     * Both start at -1, so a listener that never fires fails the assertions.
     */
    private double reportedLeft = -1, reportedRight = -1;

    @Test
    public void leftThumbPushedToTheEndStopsAtTheMaximum() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RangeBar bar = new RangeBar(activity);
        activity.setContentView(bar);
        bar.setMaxValue(10).setStep(1).setMinStep(java.math.BigDecimal.ONE).setRange(5, 9);
        bar.setOnRangeChangedListener(new RangeBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(View rangeBar, double leftValue, double rightValue, boolean byTouch) {
                reportedLeft = leftValue;
                reportedRight = rightValue;
            }
        });
        bar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 480, 100);

        // the track runs between the thumbs' half widths; the left thumb sits at 5 of 10
        int half = ContextCompat.getDrawable(activity, R.drawable.rangebar_dot).getMinimumWidth() / 2;
        // The track spans the width minus one thumb width. If the dot were 40 pixels wide, half is
        // 20, and value 5 sits at 20 + 5 * 440 / 10 = 240.
        float leftThumbX = half + 5 * (480 - 2 * half) / 10f;
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, leftThumbX, 50, 0));
        // The move ends at x = 480, the far right edge, beyond where the right thumb sits at 9.
        bar.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 480, 50, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 480, 50, 0));

        // The right thumb is pushed to the maximum of 10, and the left one stops at 9.
        assertEquals(9, reportedLeft, 0.001);
        assertEquals(10, reportedRight, 0.001);
    }
}
