/*
 * Two tests build MainActivity after an account reset. One finds the fragments tagged home and
 * user and checks which is visible after tapping lf. The other signs in, opens the user tab, waits
 * for the user name, then scrolls the page and reads the title bar's background alpha and the
 * title's visibility.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.fragment.NewHomeFragment;
import com.selvovel.dbm.ui.fragment.NewUserFragment;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The content app's tab host: it opens on the home tab; the "mine" tab shows the user page, whose
 * title bar fades in with the title as the page scrolls past its header.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.fresh();
    }

    @Test
    public void tabsSwitch() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("home");
        assertTrue(home instanceof NewHomeFragment);
        assertTrue(home.isVisible());

        activity.findViewById(R.id.lf).performClick();
        // Fragment transactions are committed through the main looper, so it is run until idle
        // before the user fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment user = activity.getSupportFragmentManager().findFragmentByTag("user");
        assertNotNull(user);
        assertTrue(user instanceof NewUserFragment);
        assertTrue(user.isVisible());
        assertFalse(home.isVisible());
    }

    @Test
    public void userTabShowsTheUserAndItsTitleBarFollowsTheScroll() throws Exception {
        AccountTestEnv.signedIn();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.lf).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final TextView name = (TextView) activity.findViewById(R.id.vz);
        // The name 我自己 comes from the server after the tab opens, so the test waits for it.
        assertTrue(AppTestSupport.waitFor(() -> "我自己".equals(name.getText().toString())));
        View bar = activity.findViewById(R.id.a2t);
        View title = activity.findViewById(R.id.jq);
        // At the top, the bar's background alpha is 0, fully clear, and the title is GONE, not
        // merely invisible.
        assertEquals(0, bar.getBackground().getAlpha());
        assertEquals(View.GONE, title.getVisibility());

        // scrolled past the header: an opaque bar with the title; back at the top: clear again
        ScrollView page = (ScrollView) activity.findViewById(R.id.n1);
        // 3000 px is well past the header, so the alpha is at its top value of 255; values part
        // way down are not checked.
        page.scrollTo(0, 3000);
        assertEquals(255, bar.getBackground().getAlpha());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("我", ((TextView) title).getText().toString());
        // Scrolling back shows the change runs both ways.
        page.scrollTo(0, 0);
        assertEquals(0, bar.getBackground().getAlpha());
        assertEquals(View.GONE, title.getVisibility());
    }
}
