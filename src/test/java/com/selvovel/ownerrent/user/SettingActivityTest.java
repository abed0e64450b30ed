/*
 * Covers two sign-out paths for a signed-in user. In the first, the test opens MainActivity's f4
 * tab and follows its settings item into SettingActivity, then answers the confirm dialog once
 * with no and once with yes. In the second, /zz/user/center is made to answer "expired", so the
 * app itself starts LogoutDialogActivity, whose dialog leads to LoginActivity. The signed-in user
 * lives in the UserManager singleton, so the @After method clears it so it does not carry into
 * other tests.
 */
package com.selvovel.ownerrent.user;

import static com.selvovel.ownerrent.OwnerrentTestEnv.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.ownerrent.login.LoginActivity;
import com.selvovel.ownerrent.login.LogoutDialogActivity;
import com.selvovel.ownerrent.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;
import com.selvovel.ownerrent.ShellViews;

/**
 * Signing out: from the mine tab's settings (confirmed, /zz/user/logout, the user is cleared),
 * and when the server says the token is no longer valid (code 1100: the signed-out dialog shows
 * the server's message, clears the user and opens the login).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.inBeijing();
        OwnerrentTestEnv.signIn(null);
    }

    @After
    public void signOut() {
        UserManager.getInstance().updateUser(null);
    }

    private static MainActivity mineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab's fragment is added under the tag String.valueOf(R.id.f4), and that tag is how
        // the test finds it.
        main.findViewById(R.id.f4).performClick();
        // Fragment transactions run later, so the test waits for the tag to appear.
        assertTrue(ShellViews.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.f4)) != null));
        return main;
    }

    @Test
    public void settingsSignTheUserOutAfterConfirming() throws Exception {
        MainActivity main = mineTab();
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.f4));
        mine.getView().findViewById(R.id.svSetting).performClick();
        // The settings item starts SettingActivity. Robolectric does not launch it, so the test
        // builds it from this recorded intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        View logout = settings.findViewById(R.id.svOutLogin);
        // For a signed-in user, the logout entry must be visible.
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // "否" keeps the user
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button closes the dialog without a request or any change to the user.
        assertTrue(UserManager.getInstance().isLoggedIn());

        // The second tap opens a new dialog, and getLatestDialog returns that one.
        logout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The settings screen finishes only after the logout reply, so this wait also covers the
        // request.
        assertTrue(ShellViews.waitFor(settings::isFinishing));
        // Exactly one post is recorded, because the declined first dialog sent none.
        assertEquals(1, ApiServer.posted("/zz/user/logout").size());
        // The token sent is the one that signIn gave the test user.
        assertEquals("tk_13800138000", ApiServer.posted("/zz/user/logout").get(0).get("token"));
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals("退出登录成功", lastToast());
    }

    @Test
    public void anExpiredTokenShowsTheSignedOutDialog() throws Exception {
        // the dialog opens over the app's top screen, which AppManager follows from the
        // application it registered with: a fresh one on this test's application
        org.robolectric.util.ReflectionHelpers.setStaticField(com.selvovel.dbm.utils.AppManager.class, "instance", null);
        // Once the static instance is cleared, getInstance builds a new AppManager, which is then
        // registered with this test's application.
        com.selvovel.dbm.utils.AppManager.getInstance().register(org.robolectric.RuntimeEnvironment.getApplication());
        // The expired answer is selected before MainActivity is built, because the mine tab asks
        // for the user center when it is shown.
        ApiServer.use("/zz/user/center", "expired");
        MainActivity main = mineTab();
        Intent[] next = new Intent[1];
        // Started intents are popped one at a time until the LogoutDialogActivity one appears. Any
        // others popped in the meantime are dropped.
        assertTrue(ShellViews.waitFor(() -> {
            Intent i = shadowOf(main).getNextStartedActivity();
            if (i != null && LogoutDialogActivity.class.getName().equals(i.getComponent().getClassName())) {
                next[0] = i;
            }
            return next[0] != null;
        }));
        // The server's message travels in the extra named "url".
        assertEquals("登录已过期，请重新登录", next[0].getStringExtra("url"));

        // Robolectric does not launch the dialog host, so it is built from the recorded intent.
        LogoutDialogActivity dialogHost = Robolectric.buildActivity(LogoutDialogActivity.class, next[0]).setup().get();
        // The logoutdialog fragment is added asynchronously, so the test waits for its tag.
        assertTrue(ShellViews.waitFor(() -> dialogHost.getSupportFragmentManager().findFragmentByTag("logoutdialog") != null));
        AlertDialog dialog = (AlertDialog) ((android.support.v4.app.DialogFragment) dialogHost.getSupportFragmentManager()
                .findFragmentByTag("logoutdialog")).getDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("登录已过期，请重新登录",
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the positive button's posted work before the user and the
        // next intent are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(UserManager.getInstance().isLoggedIn());
        Intent login = shadowOf(dialogHost).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
