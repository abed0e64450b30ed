package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import apiserver.ApiServer;

/**
 * Editing the profile: it opens for a user who logged in through the app's own login, with that
 * mobile's one account (and its car row opens that user's garage); the gender picked in the list is saved on the server and shown;
 * the nickname row opens the nickname screen and shows the name it returns.
 */
@RunWith(RobolectricTestRunner.class)
public class UserEditActivityTest {
    private UserEditActivity activity;

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.fresh();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserEditActivity.class)
                .putExtra("nickname", "车友").putExtra("user_gender", "1");
        activity = Robolectric.buildActivity(UserEditActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        LoginManager.clearLoginState();
        AppContextApplication.currentUserInfo = null;
    }

    @Test
    public void opensForAUserLoggedInThroughTheAppsLogin() throws Exception {
        // the content part sends the user to the app's own login, which keeps its user; the content part's profile is not set by it
        LoginManager.toLogin();
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13712345678");
        ((EditText) login.findViewById(R.id.ed_verification_code)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cbPermission)).setChecked(true);
        login.findViewById(R.id.btn_submit).performClick();
        waitUntil(LoginManager::isLoggedIn);
        AppContextApplication.currentUserInfo = null;
        // the new mobile's one account is the content part's too: its home shows it once loaded, and its edit button opens it
        // (the title "我" is in the layout from the start; the edit button does nothing until the profile has come)
        PersonHomeActivity home = Robolectric.setupActivity(PersonHomeActivity.class);
        Fragment user = home.getSupportFragmentManager().findFragmentById(R.id.mh);
        waitUntil(() -> ReflectionHelpers.getField(user, "userInfo") != null);
        assertEquals("车友5678", ((TextView) home.findViewById(R.id.vz)).getText().toString());
        home.findViewById(R.id.w8).performClick();
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitUntil(() -> "车友5678".equals(((TextView) edit.findViewById(R.id.pn)).getText().toString()));
        assertEquals("男", ((TextView) edit.findViewById(R.id.pp)).getText().toString());

        // the car row opens the garage with that user's cars
        edit.findViewById(R.id.ge).performClick();
        Intent garage = shadowOf(edit).getNextStartedActivity();
        assertEquals(MyGarageActivity.class.getName(), garage.getComponent().getClassName());
        MyGarageActivity cars = Robolectric.buildActivity(MyGarageActivity.class, garage).setup().get();
        assertEquals(1, ((TabLayout) cars.findViewById(R.id.ie)).getTabCount());
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.sent("/dbm/user/garage_list").isEmpty()));
    }

    @Test
    public void genderIsSaved() throws Exception {
        com.selvovel.ownerrent.OwnerrentTestEnv.signIn(null);
        assertEquals("男", ((TextView) activity.findViewById(R.id.pp)).getText().toString());
        activity.findViewById(R.id.po).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup rows = (ViewGroup) dialog.findViewById(android.R.id.content);
        ViewGroup list = (ViewGroup) rows.getChildAt(0);
        assertEquals("女", ((TextView) list.getChildAt(2)).getText().toString());
        list.getChildAt(2).performClick();

        assertEquals("女", ((TextView) activity.findViewById(R.id.pp)).getText().toString());
        waitUntil(() -> !ApiServer.posted("/dbm/user/update_info").isEmpty());
        assertEquals("2", ApiServer.posted("/dbm/user/update_info").get(0).get("gender"));
    }

    @Test
    public void nicknameComesBackFromItsScreen() {
        activity.findViewById(R.id.pm).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(NicknameEditActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals("车友", asked.getStringExtra("nickname"));

        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("nickname", "周末自驾的老王"));
        assertEquals("周末自驾的老王", ((TextView) activity.findViewById(R.id.pn)).getText().toString());
    }
}
