package com.selvovel.u2market.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.RelativeLayout;

import com.selvovel.u2market.bean.FlawImageBean;
import com.selvovel.u2market.bean.FlawPositionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The flaw points over the car picture: a point with pictures can be tapped, and a tap makes that
 * point pulse and reports its number, also when a point before it has no pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class CarDetectionBodyVesselTest {

    @Test
    public void aTappedPointPulsesAndIsReportedByItsOwnNumber() {
        Context context = RuntimeEnvironment.getApplication();
        CarDetectionBodyVessel vessel = new CarDetectionBodyVessel(context);
        vessel.setLayoutParams(new RelativeLayout.LayoutParams(1080, 600));
        // the second point has no pictures: it is shown but cannot be tapped
        List<FlawPositionBean> flaws = Arrays.asList(flaw("100", true), flaw("150", false), flaw("200", true));
        final List<Integer> selected = new ArrayList<>();
        vessel.setClickListener((position, type, initial) -> selected.add(position));
        vessel.setFlawData(context, 1080, flaws, 211, 335, 0, 1);

        BreatheView first = (BreatheView) vessel.findViewWithTag(0);
        BreatheView third = (BreatheView) vessel.findViewWithTag(2);
        third.performClick();
        assertEquals(Arrays.asList(0, 2), selected);
        assertFalse(ReflectionHelpers.<Boolean>getField(first, "pulsing"));
        assertTrue(ReflectionHelpers.<Boolean>getField(third, "pulsing"));
    }

    private static FlawPositionBean flaw(String x, boolean withPicture) {
        FlawPositionBean flaw = new FlawPositionBean();
        flaw.pos_x = x;
        flaw.pos_y = "50";
        if (withPicture) {
            flaw.img_lists = new ArrayList<>(Collections.singletonList(new FlawImageBean()));
        }
        return flaw;
    }
}
