package com.selvovel.dbm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.selvovel.admaster.widget.XinADInterstitial;
import com.selvovel.ads.utils.DeviceUtils;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.ownerrent.login.LoginPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import apiserver.ApiServer;

/**
 * What the app's start sets up for the pages: APM (second generation) sends what a page's
 * instrumentation reports to /apm.gif, and the older ad SDK's splash shows its advert and reports
 * it with the device's fields.
 */
@RunWith(RobolectricTestRunner.class)
public class AppContextApplicationTest {

    @Test
    public void pagesReportToApmAndAdTrackingCarriesTheDevice() throws Exception {
        OwnerrentTestEnv.fresh();
        // an instrumented page on Wi-Fi: its create hooks (put in by the APM agent), then its own
        ActivityController<LoginPhoneActivity> page = Robolectric.buildActivity(LoginPhoneActivity.class).create();
        page.get().instrumentation.onCreateBefore(page.get());
        page.get().instrumentation.onCreateAfter();
        page.start().resume().visible().windowFocusChanged(true);
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.posted("/apm.gif").isEmpty()));
        Map<String, String> apm = ApiServer.posted("/apm.gif").get(0);
        assertTrue(apm.toString(), apm.get("start_app_monitor").startsWith("[{\"ts1\":"));
        assertEquals("u2", apm.get("app_source"));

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
