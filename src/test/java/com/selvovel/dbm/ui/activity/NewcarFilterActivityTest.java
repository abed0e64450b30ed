package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.NewcarFilterEntity;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * The new-car "more filters" screen: the options come from the server, each pick asks again how
 * many models match and shows the count; "show results" goes back with the filter.
 */
@RunWith(RobolectricTestRunner.class)
public class NewcarFilterActivityTest {

    @Test
    public void pickACarTypeAndSeeTheCount() throws Exception {
        AppTestSupport.wifi();
        final NewcarFilterActivity activity = Robolectric.setupActivity(NewcarFilterActivity.class);
        assertTrue(AppTestSupport.shows(activity, "共找到24款车型符合条件"));
        final ViewGroup carTypes = (ViewGroup) activity.findViewById(R.id.m2);
        assertTrue(AppTestSupport.waitFor(() -> carTypes.getChildCount() > 0));

        carTypes.getChildAt(0).performClick();  // 轿车
        assertTrue(AppTestSupport.shows(activity, "共找到18款车型符合条件"));
        java.util.List<java.util.Map<String, String>> asked = ApiServer.sent("/dbm/newcar/filter_num");
        assertEquals("1", asked.get(asked.size() - 1).get("car_style"));

        activity.findViewById(R.id.m8).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        NewcarFilterEntity filter = (NewcarFilterEntity) shadowOf(activity).getResultIntent().getSerializableExtra("filter");
        assertTrue(filter.hasSelected());
    }
}
