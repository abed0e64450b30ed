package com.selvovel.ownerrent.main;

import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.R;
import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.ownerrent.login.LoginActivity;
import com.selvovel.ownerrent.user.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * The bottom tabs: the home tab comes first, and the "mine" tab shows the signed-in user with the
 * number of followed cars the server counts; home answers handled together (the start's and a
 * city switch's) and a tab tapped meanwhile add each car tab once.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
        OwnerrentTestEnv.signIn(null);
    }

    @Test
    public void theMineTabShowsTheSignedInUser() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((RadioButton) activity.findViewById(R.id.f1)).isChecked());

        activity.findViewById(R.id.f4).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.f4)) != null);
        MineFragment mine = (MineFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.f4));
        assertNotNull(mine);
        final View root = mine.getView();
        assertNotNull(root);
        // the server's count: 11 models and 11 used cars start followed
        waitUntil(() -> "22".equals(((TextView) root.findViewById(R.id.tvFllowNum)).getText().toString()));
        assertEquals("13800138000", ((TextView) root.findViewById(R.id.tvUserNmae)).getText().toString());
        assertEquals("22", ((TextView) root.findViewById(R.id.tvFllowNum)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.svMyHalfCar).getVisibility());
    }

    @Test
    public void homeAnswersHandledTogetherAddEachCarTabOnce() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // the first home answer (from the server, in its own time) has put the car tabs in place
        waitUntil(() -> fm.findFragmentByTag(String.valueOf(R.id.f2)) != null && fm.findFragmentByTag(String.valueOf(R.id.f3)) != null);
        // the car tabs not in place yet, as before the first home answer
        fm.beginTransaction().remove(fm.findFragmentByTag(String.valueOf(R.id.f2)))
                .remove(fm.findFragmentByTag(String.valueOf(R.id.f3))).commitNow();
        // the used-car tab tapped, then two home answers in one pass of the main thread: each
        // puts the car tabs in place before the transactions before it have run
        activity.findViewById(R.id.f3).performClick();
        activity.restoreFragments();
        activity.restoreFragments();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fm.findFragmentByTag(String.valueOf(R.id.f2)));
        assertNotNull(fm.findFragmentByTag(String.valueOf(R.id.f3)).getView());
    }

    @Test
    public void theAppSendsItsVersion() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.f4).performClick();
        waitUntil(() -> !ApiServer.sent("/api/package").isEmpty() && !ApiServer.posted("/zz/user/center").isEmpty());
        // the update check compares the version code, the content requests send the name
        assertEquals("40", ApiServer.sent("/api/package").get(0).get("appversion"));
        assertEquals("4.0", ApiServer.posted("/zz/user/center").get(0).get("appver"));
    }

    @Test
    public void aSignInAgainAnswerOpensTheLogin() throws Exception {
        ApiServer.use("/zz/user/center", "relogin");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.f4).performClick();
        final Intent[] login = new Intent[1];
        waitUntil(() -> (login[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && LoginActivity.class.getName().equals(login[0].getComponent().getClassName()));
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }
}
