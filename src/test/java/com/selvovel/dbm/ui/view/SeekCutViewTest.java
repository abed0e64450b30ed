package com.selvovel.dbm.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The two-thumb trim slider: a touch moves the thumb nearer to it, to the value under the finger.
 */
@RunWith(RobolectricTestRunner.class)
public class SeekCutViewTest {

    @Test
    public void aTouchMovesTheNearerThumb() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SeekCutView seek = new SeekCutView(activity);
        seek.layout(0, 0, 1000, 50);
        // the thumbs (0 and 8) sit at either end: a touch just left of the middle is nearer the left one
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 495, 25, 0));
        assertEquals(8f, seek.getRightProgress(), 0f);
        assertEquals(3.96f, seek.getLeftProgress(), 0.05f);
    }

    @Test
    public void paddingStaysInsideTheSizeTheParentGives() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SeekCutView seek = new SeekCutView(activity);
        seek.setPadding(20, 10, 20, 10);
        seek.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(64, MeasureSpec.EXACTLY));
        assertEquals(1000, seek.getMeasuredWidth());
        assertEquals(64, seek.getMeasuredHeight());
    }
}
