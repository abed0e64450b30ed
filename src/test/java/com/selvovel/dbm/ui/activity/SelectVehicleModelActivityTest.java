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

/**
 * The car-part model picker: "全部" then the models of the series that have pictures in the
 * chosen colour; a tapped model goes back with its id ("全部" with "").
 */
@RunWith(RobolectricTestRunner.class)
public class SelectVehicleModelActivityTest {

    @Test
    public void pickAModelInTheColour() throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent().putExtra("brandid", "1").putExtra("seriesid", "101").putExtra("colorid", "11");
        final SelectVehicleModelActivity activity = Robolectric.buildActivity(SelectVehicleModelActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 1));
        // 矿石白 only comes on the cheaper trim: 全部 + 1 model
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(AppTestSupport.shows(activity, "宝马3系 2021款 1.5T 自动舒适版"));

        list.measure(0, 0);
        list.layout(0, 0, 480, 1000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("3001", shadowOf(activity).getResultIntent().getStringExtra("modelid"));
    }
}
