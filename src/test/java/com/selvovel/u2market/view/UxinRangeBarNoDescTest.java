package com.selvovel.u2market.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The price/age/mileage range bar: indices stay inside 0..tickCount-1 and in order, a drag moves
 * the nearer thumb and the lift of the finger is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class UxinRangeBarNoDescTest {

    @Test
    public void rangeIsClampedAndOrdered() {
        UxinRangeBarNoDesc bar = new UxinRangeBarNoDesc(RuntimeEnvironment.getApplication());
        bar.setTickCount(11);
        bar.setRangeIndices(8, 30);
        assertEquals(8, bar.getLeftIndex());
        assertEquals(10, bar.getRightIndex());
        bar.setRange(6, 2);
        assertEquals(2, bar.getLeftIndex());
        assertEquals(6, bar.getRightIndex());
    }

    @Test
    public void dragMovesNearerThumbAndReportsLift() {
        UxinRangeBarNoDesc bar = new UxinRangeBarNoDesc(RuntimeEnvironment.getApplication());
        bar.setTickCount(61);
        bar.measure(android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(60, android.view.View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 600, 60);
        final int[] lifted = {0};
        bar.setOnUxinRangeBarActionUpListener(new UxinRangeBarNoDesc.OnRangeBarListener() {
            @Override
            public void onRangeBarChanged(UxinRangeBarNoDesc rangeBar, int leftIndex, int rightIndex) {
            }

            @Override
            public void onRangeBarActionUp(UxinRangeBarNoDesc rangeBar) {
                lifted[0]++;
            }
        });
        long t = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 590, 30, 0));
        bar.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 30, 0));
        bar.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 30, 0));
        assertEquals(0, bar.getLeftIndex());
        assertTrue(bar.getRightIndex() > 20 && bar.getRightIndex() < 40);
        assertEquals(1, lifted[0]);
    }
}
