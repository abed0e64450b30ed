package com.selvovel.dbm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.selvovel.admaster.widget.XinADInterstitial;
import com.selvovel.ads.utils.DeviceUtils;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import apiserver.ApiServer;

/**
 * What the app's start sets up for the pages: the older ad SDK's splash shows its advert and reports
 * it with the device's fields.
 */
@RunWith(RobolectricTestRunner.class)
public class AppContextApplicationTest {

    @Test
    public void adTrackingCarriesTheDevice() throws Exception {
        OwnerrentTestEnv.fresh();
        // the older SDK's splash advert: shown, and its view tracking carries the device's address
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.addView(new XinADInterstitial(activity));
        activity.setContentView(root);
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.sent("/u2/track/view").isEmpty()));
        Map<String, String> view = ApiServer.sent("/u2/track/view").get(0);
        assertEquals("s2", view.get("aid"));
        assertEquals("u2", view.get("app"));
        assertEquals(DeviceUtils.getIpAddress(), view.get("ip"));
    }
}
