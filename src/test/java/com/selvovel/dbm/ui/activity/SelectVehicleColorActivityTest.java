/*
 * Opens the colour picker for one model and checks the adapter's flat list: an all-colours entry
 * first, then each picture kind's title row followed by its colours. Title rows and colour rows
 * are both PicColorEntity; colours carry their name in temp, titles in title. Tapping a title must
 * leave the activity open, while tapping a colour finishes it with the colour's id and its kind as
 * "position_type".
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PicColorEntity;
import com.selvovel.dbm.ui.adapter.ColorAdapter;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The car-part colour picker: "all colours" first, then each picture kind's title and colours
 * of the model; a tapped colour goes back with its id and kind.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectVehicleColorActivityTest {

    @Test
    public void pickAColourOfTheModel() throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent().putExtra("seriesid", "101").putExtra("modelid", "3002").putExtra("colorid", "");
        final SelectVehicleColorActivity activity = Robolectric.buildActivity(SelectVehicleColorActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.ol);
        // More than one item means the server's colours have arrived.
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 1));
        ColorAdapter adapter = (ColorAdapter) list.getAdapter();
        // 全部颜色, 外观颜色 (the dearer trim has no 矿石白), 宝石青, 黑色, 内饰颜色, 摩卡棕, 黑色
        assertEquals(7, adapter.getItemCount());
        assertEquals("全部颜色", ((PicColorEntity) adapter.getItem(0)).temp.color_name);
        assertEquals("外观颜色", ((PicColorEntity) adapter.getItem(1)).title);
        assertEquals("宝石青", ((PicColorEntity) adapter.getItem(2)).temp.color_name);

        // measure(0, 0) passes UNSPECIFIED specs; the explicit 480×2000 layout then creates the
        // holders that findViewHolderForAdapterPosition looks up.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();  // a title: nothing
        assertTrue(!activity.isFinishing());
        // Position 5 is 摩卡棕, the first colour under the second title, so the result carries its id
        // 21 and position_type "2".
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("21", shadowOf(activity).getResultIntent().getStringExtra("colorid"));
        assertEquals("2", shadowOf(activity).getResultIntent().getStringExtra("position_type"));
    }
}
