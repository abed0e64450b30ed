/*
 * Opens the model picker with brand and series extras and the wifi setting in place. It waits for
 * the adapter, checks that a tap on the type-0 row at position 0 leaves the screen open, and
 * checks that a tap on position 1 finishes the screen with the model and series ids.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Model-year picker: the series' models load grouped by year; a picked model goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class CarModelActivityTest {

    @Test
    public void pickedModelReturnsToTheCaller() throws Exception {
        // This is set before the activity is built, because setup() runs the screen's start-up
        // with whatever state is in place at that moment.
        AppTestSupport.wifi();
        Intent intent = new Intent(RuntimeEnvironment.application, CarModelActivity.class)
                .putExtra("brandid", "1").putExtra("seriesid", "101").putExtra("brandname", "宝马")
                .putExtra("seriesname", "宝马3系").putExtra("filter", false);
        final CarModelActivity activity = Robolectric.buildActivity(CarModelActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.lv_carmodel);
        // The adapter is set only once the load finishes, so the test polls for it instead of
        // reading it straight after setup.
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter() != null));
        // one year header, then the series' models
        assertTrue(list.getAdapter().getItemCount() > 1);
        assertEquals(0, list.getAdapter().getItemViewType(0));

        // Measuring and then laying out to 480 by 1600 creates the view holders.
        // findViewHolderForAdapterPosition returns null for positions that were never laid out.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A click on position 0, the view-type-0 row, must not pick anything, so the screen has to
        // stay open.
        assertTrue(!activity.isFinishing());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("3001", result.getStringExtra("modelid"));
        assertEquals("101", result.getStringExtra("seriesid"));
    }
}
