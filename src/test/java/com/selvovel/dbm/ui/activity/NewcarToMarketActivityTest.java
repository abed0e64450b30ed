/*
 * Checks the new-launch screen on wifi against the test API server. The first page must show an
 * on-sale series by its text. Checking the second radio button must then move the pager to page 1
 * and make that page send a to_market request with type 2.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/** New launches: the "on sale" page lists the new series; the other tab asks for the coming ones. */
@RunWith(RobolectricTestRunner.class)
public class NewcarToMarketActivityTest {

    @Test
    public void onSaleThenComing() throws Exception {
        AppTestSupport.wifi();
        NewcarToMarketActivity activity = Robolectric.buildActivity(NewcarToMarketActivity.class).setup().visible().get();
        assertTrue(AppTestSupport.shows(activity, "宝马3系 2027款"));

        ((RadioGroup) activity.findViewById(R.id.mc)).check(R.id.me);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.mg)).getCurrentItem());
        // Scans every to_market request sent so far, because the first page's own request is also
        // in the list; any one with type 2 means the second page asked.
        assertTrue(AppTestSupport.waitFor(() -> {
            List<Map<String, String>> asked = ApiServer.sent("/dbm/newcar/to_market");
            for (Map<String, String> m : asked) {
                if ("2".equals(m.get("type"))) return true;
            }
            return false;
        }));
    }
}
