/*
 * Resets the local ApiServer and opens MonthSelectorPopupWindow with the argument "201". It then
 * waits for the year label to read 2026, which only happens after the month request has been
 * answered. The test checks that exactly one request reached the hot-sell-month path and reads the
 * month children in order. Clicking the middle child must report type, month and label through the
 * listener and then close the popup.
 */
package com.selvovel.dbm.ui.view.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/**
 * The hot-sales month picker asks the server for the months, shows them oldest first under the
 * latest month's year, and hands back the month picked.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthSelectorPopupWindowTest {

    @Test
    public void monthsComeFromTheServerAndThePickComesBack() throws Exception {
        // Clears the recorded requests so that the count below sees only this test's call.
        ApiServer.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MonthSelectorPopupWindow popup = new MonthSelectorPopupWindow(activity, "201");
        final List<String> picked = new ArrayList<>();
        // Records each callback as one string, so a single comparison checks the arguments, the
        // count and the order together.
        popup.setOnMonthSelectedListener((type, month, text) -> picked.add(type + " " + month + " " + text));
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        final TextView year = (TextView) popup.getContentView().findViewById(R.id.ajf);
        assertTrue(AppTestSupport.waitFor(() -> "2026".equals(year.getText().toString())));
        // Exactly one request: a duplicate request, or none at all, fails here.
        assertEquals(1, ApiServer.posted("/dbm/newcar/hot_sell_month").size());
        ViewGroup months = (ViewGroup) popup.getContentView().findViewById(R.id.ajh);
        // the server lists 2026-11, 2026-10, 2026-09: shown oldest first
        assertEquals("9月", ((TextView) months.getChildAt(0)).getText().toString().replaceFirst("^0", ""));
        assertEquals("11月", ((TextView) months.getChildAt(2)).getText().toString());

        // With oldest-first order, child 1 is the middle month, 2026-10.
        months.getChildAt(1).performClick();
        assertEquals("[month 2026-10 2026年10月]", picked.toString());
        assertFalse(popup.isShowing());
    }
}
