package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.selvovel.res.R;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * The car-part pictures of a series: one tab per picture kind, the ask-price entry when the city
 * has one, and a model picked in the model picker reloads the tabs for that model.
 */
@RunWith(RobolectricTestRunner.class)
public class VehiclePartDetailActivityTest {

    @Test
    public void tabsAndAnotherModel() throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent().putExtra("brandid", "1").putExtra("seriesid", "101");
        final VehiclePartDetailActivity activity = Robolectric.buildActivity(VehiclePartDetailActivity.class, intent).setup().visible().get();
        final TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        assertTrue(AppTestSupport.waitFor(() -> tabs.getTabCount() == 3));
        assertEquals("内饰", tabs.getTabAt(1).getText().toString());
        assertTrue(AppTestSupport.waitFor(() -> activity.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE));

        activity.findViewById(R.id.tv_right2).performClick();  // 车型
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectVehicleModelActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("101", pick.getStringExtra("seriesid"));

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("modelid", "3002"));
        assertTrue(AppTestSupport.waitFor(() -> {
            List<Map<String, String>> asked = ApiServer.sent("/dbm/pic/part_head");
            return "3002".equals(asked.get(asked.size() - 1).get("model_id"));
        }));
    }
}
