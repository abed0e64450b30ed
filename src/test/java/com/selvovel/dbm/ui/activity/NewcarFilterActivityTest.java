package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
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
 * many models match and shows the count; a car type picked shows so until another is picked or the
 * filter is reset; "show results" goes back with the filter.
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

    @Test
    public void aCarTypeNoLongerPickedNoLongerLooksPicked() throws Exception {
        AccountTestEnv.fresh();
        final NewcarFilterActivity activity = Robolectric.setupActivity(NewcarFilterActivity.class);
        final ViewGroup carTypes = (ViewGroup) activity.findViewById(R.id.m2);
        assertTrue(AppTestSupport.waitFor(() -> carTypes.getChildCount() > 2));
        View suv = carTypes.getChildAt(1);
        View mpv = carTypes.getChildAt(2);

        tap(suv);
        assertTrue(looksChecked(suv));
        tap(mpv);  // one car type at a time: SUV is unpicked
        assertFalse(looksChecked(suv));
        assertTrue(looksChecked(mpv));
        activity.findViewById(R.id.a1w).performClick();  // 重置
        assertFalse(looksChecked(mpv));
        shadowOf(Looper.getMainLooper()).idle();  // ButterKnife's click guard opens again
    }

    /** A finger's tap: pressed, clicked, released. */
    private static void tap(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
    }

    private static boolean looksChecked(View v) {
        for (int state : v.getBackground().getState()) {
            if (state == android.R.attr.state_checked) {
                return true;
            }
        }
        return false;
    }
}
