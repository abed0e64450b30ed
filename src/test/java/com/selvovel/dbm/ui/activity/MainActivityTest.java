package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.fragment.NewHomeFragment;
import com.selvovel.dbm.ui.fragment.NewUserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The content app's tab host: it opens on the home tab; the "mine" tab shows the user page. */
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
        shadowOf(Looper.getMainLooper()).idle();
        Fragment user = activity.getSupportFragmentManager().findFragmentByTag("user");
        assertNotNull(user);
        assertTrue(user instanceof NewUserFragment);
        assertTrue(user.isVisible());
        assertFalse(home.isVisible());
    }
}
