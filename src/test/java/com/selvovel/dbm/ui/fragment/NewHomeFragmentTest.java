/*
 * Drives NewHomeFragment inside a bare AppCompatActivity built by Robolectric, with the
 * "spkey_onboard" preference written before each fragment is added, since that value decides
 * whether the fragment opens SelectInterestActivity or goes on to show channel tabs. Each test
 * adds the fragment with commitNow, so its view and start-up work exist before any assert runs.
 * The last test removes the fragment and only then pushes a failing item through the shared
 * PublishQueue singleton, checking that the removed fragment's failure text stays hidden.
 */
package com.selvovel.dbm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.ui.activity.SelectInterestActivity;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab: the first launch asks for the user's interests first; after that the channels
 * load from the stand-in server and each becomes a tab with its page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHomeFragmentTest {

    @Test
    public void firstLaunchAsksForInterests() throws Exception {
        AppTestSupport.wifi();
        // With "1" stored, adding the fragment should start the interest screen and write "0"
        // back. The final assert reads with "1" as the default, so a missing key cannot pass as a
        // reset.
        SpUtils.putString("spkey_onboard", "1");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the fragment's start-up synchronously, so the started intent is already
        // recorded when shadowOf reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewHomeFragment()).commitNow();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SelectInterestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", SpUtils.getString("spkey_onboard", "1"));
    }

    @Test
    public void channelsBecomeTabs() throws Exception {
        AppTestSupport.wifi();
        SpUtils.putString("spkey_onboard", "0");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewHomeFragment fragment = new NewHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final TabLayout tabs = (TabLayout) fragment.getView().findViewById(R.id.ie);
        // The channels arrive asynchronously, so the test polls with AppTestSupport.waitFor until
        // three tabs exist instead of asserting at once.
        assertTrue(AppTestSupport.waitFor(() -> tabs.getTabCount() == 3));
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("视频", tabs.getTabAt(2).getText().toString());
        ViewPager pager = (ViewPager) fragment.getView().findViewById(R.id.ux);
        // The tabs and the pager must agree: three pages for three tabs.
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void aClosedHomeTabNoLongerHearsFailedPublishes() throws Exception {
        SpUtils.putString("spkey_onboard", "0");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewHomeFragment fragment = new NewHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Removing the fragment before any publish event is the point of this test. A listener
        // still registered on the queue would be the one that reacts.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        VehicleUserShowEntity show = new VehicleUserShowEntity();
        show.setShow_id(PublishQueue.LOCAL_PREFIX + "1");
        PublishQueue.getInstance().add(show);
        // A progress of -1 for a show id built from LOCAL_PREFIX is how this test reports a failed
        // publish to the queue's listeners.
        PublishQueue.getInstance().updateProgress(show.getShow_id(), -1);
        assertEquals(View.GONE, fragment.tvPublishFailure.getVisibility());
    }
}
