/*
 * Checks the splash screen under Robolectric by building SplashActivity, driving it through the
 * main looper or a click, then reading the intents it started in order. With the advert-material
 * request answered by "none", four seconds of looper time must start MainActivity and finish the
 * screen. Without that setting, the advert view must appear, and a tap must start WebViewActivity
 * and then MainActivity.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import apiserver.ApiServer;

/**
 * The content app's start screen: with no advert shown it goes on to the tab host after its wait;
 * a tap on its advert opens the advert's landing page over the tab host.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.fresh();
    }

    @Test
    public void goesOnToTheTabs() {
        ApiServer.use("/u2/meterial/get", "none");
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        // Advances the main looper's clock by four seconds and runs every post due in that span,
        // so the screen's timed move on must be scheduled within four seconds of setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void advertTapOpensItsLandingPage() throws Exception {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        final View advert = activity.findViewById(com.selvovel.ads.R.id.iv_ad);
        assertTrue(AppTestSupport.waitFor(() -> advert.isShown()));
        // Zeroes the last click time kept by the ClickUtils instance, so the tap below is judged
        // against zero rather than against a time recorded during setup.
        ReflectionHelpers.setField(com.selvovel.ads.utils.ClickUtils.get(), "lastClickTime", 0L);
        advert.performClick();

        // the landing page over the tab host
        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), landing.getComponent().getClassName());
        assertTrue(landing.getStringExtra("url"), landing.getStringExtra("url").endsWith("/h5/ad/s2.html"));
        // getNextStartedActivity hands out started intents oldest first, so this second call
        // proves the tab host was started after the landing page.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
