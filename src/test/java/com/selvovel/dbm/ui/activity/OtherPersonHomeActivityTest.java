/*
 * Opens another user's home page through its show_user_id extra, against the test API server, and
 * checks what the page shows and sends. The name in R.id.vz appearing is the sign that the profile
 * has loaded. The follow view (a2x) and the followed view (a2w) are swapped after each follow
 * post, once the page has read the profile again. Other tests cover a follow the server refuses, a
 * show row opening its detail, an unknown id, a logged-out follow that opens the login screen, and
 * a page fragment hidden while the activity resumes.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.utils.AppManager;
import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/**
 * Another user's home page: the profile loads by user id; "关注" follows (the server keeps it and
 * the page reloads showing "已关注"), and unfollowing after the confirmation undoes it; the user's
 * shows list in rows that open them; a follow the server fails leaves the profile shown; an unknown
 * user is refused; logged out, "关注" opens the login; a page hidden at its resume loads when shown.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherPersonHomeActivityTest {

    @Before
    public void setUp() throws Exception {
        // Signed in by default; the logged-out test clears the login itself.
        AccountTestEnv.signedIn();
    }

    @Test
    public void followAndUnfollow() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherPersonHomeActivity.class)
                .putExtra("show_user_id", "301");
        OtherPersonHomeActivity activity = Robolectric.buildActivity(OtherPersonHomeActivity.class, intent).setup().get();
        // Both views are looked up once and remain the same views across the reload, so their
        // visibility can be polled directly.
        View follow = activity.findViewById(R.id.a2x);
        View followed = activity.findViewById(R.id.a2w);
        waitUntil(() -> "车友小王".equals(((TextView) activity.findViewById(R.id.vz)).getText().toString()));
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals(View.GONE, followed.getVisibility());

        follow.performClick();
        waitUntil(() -> followed.getVisibility() == View.VISIBLE);
        // type 1 marks a follow; the unfollow below sends 0.
        assertEquals("1", ApiServer.posted("/dbm/user/follow").get(0).get("type"));
        // the page read the profile again and it says followed
        assertEquals(2, ApiServer.sent("/dbm/user/info").size());
        assertEquals(View.GONE, follow.getVisibility());

        AccountTestEnv.quickClicksAllowed();
        // Unfollowing asks for confirmation first; the dialog's negative button confirms it here,
        // and only then is the 0 post sent.
        followed.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> follow.getVisibility() == View.VISIBLE);
        assertEquals("0", ApiServer.posted("/dbm/user/follow").get(1).get("type"));
        assertEquals(View.GONE, followed.getVisibility());
    }

    @Test
    public void aFailedFollowKeepsTheProfile() throws Exception {
        // Makes the test server answer the follow with its refused response, set before the page
        // is built.
        ApiServer.use("/dbm/user/follow", "refused");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherPersonHomeActivity.class)
                .putExtra("show_user_id", "301");
        OtherPersonHomeActivity activity = Robolectric.buildActivity(OtherPersonHomeActivity.class, intent).setup().get();
        TextView name = (TextView) activity.findViewById(R.id.vz);
        waitUntil(() -> "车友小王".equals(name.getText().toString()));
        // Keeps the fan count so the test can prove that the failed follow changed nothing on the
        // page.
        String fans = ((TextView) activity.findViewById(R.id.a3j)).getText().toString();

        activity.findViewById(R.id.a2x).performClick();
        waitUntil(() -> "关注失败，请稍后再试".equals(OwnerrentTestEnv.lastToast()));
        assertEquals("车友小王", name.getText().toString());
        assertEquals(fans, ((TextView) activity.findViewById(R.id.a3j)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.a2x).getVisibility());
    }

    @Test
    public void aPostedLiveOffersItsReservationAndATapOpensIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherPersonHomeActivity.class)
                .putExtra("show_user_id", "303");
        OtherPersonHomeActivity activity = Robolectric.buildActivity(OtherPersonHomeActivity.class, intent).setup().get();
        assertTrue(ShellViews.shows(activity, "宝马车主李"));
        // Rows exist only after layout, so the page is laid out before the list is searched and
        // scrolled.
        ShellViews.layout(activity);
        RecyclerView list = (RecyclerView) ShellViews.shown(activity.getWindow().getDecorView(), R.id.r);
        // 303's last show is a live not reserved: its row offers the reservation
        View row = ShellViews.row(ShellViews.scrollTo(activity, list, R.id.e4, "新车直播：宝马3系实拍"));
        // ku visible and kv gone is the row's not-yet-reserved state.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ku).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.kv).getVisibility());
        row.performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(OwnerShowDetailActivity.class.getName(), show.getComponent().getClassName());
        // The detail activity receives the show's id as owner_show_id.
        assertEquals("5014", show.getStringExtra("owner_show_id"));
    }

    @Test
    public void anUnknownUserIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherPersonHomeActivity.class)
                .putExtra("show_user_id", "399");
        // Only the toast is checked, so the controller is not kept.
        Robolectric.buildActivity(OtherPersonHomeActivity.class, intent).setup();
        waitUntil(() -> "用户不存在".equals(OwnerrentTestEnv.lastToast()));
    }

    @Test
    public void aLoggedOutFollowOpensTheLogin() throws Exception {
        LoginManager.clearLoginState();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherPersonHomeActivity.class)
                .putExtra("show_user_id", "301");
        OtherPersonHomeActivity activity = Robolectric.buildActivity(OtherPersonHomeActivity.class, intent).setup().get();
        waitUntil(() -> "车友小王".equals(((TextView) activity.findViewById(R.id.vz)).getText().toString()));
        AppManager.getInstance().addActivity(activity); // AppManager hears only the first test's application
        activity.findViewById(R.id.a2x).performClick();
        // The login screen is started through the application, not the activity, so the
        // application's shadow is the one read.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.selvovel.ownerrent.login.LoginActivity", login.getComponent().getClassName());
        // While logged out, the tap sends no follow request at all.
        assertTrue(ApiServer.posted("/dbm/user/follow").isEmpty());
    }

    @Test
    public void aPageHiddenAtItsResumeLoadsWhenShown() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherPersonHomeActivity.class)
                .putExtra("show_user_id", "301");
        // Carried only as far as started, so the page fragment can be hidden before resume runs.
        ActivityController<OtherPersonHomeActivity> controller = Robolectric.buildActivity(OtherPersonHomeActivity.class, intent).create().start();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        // Runs the transactions queued during create, so the page fragment is attached and
        // findFragmentById can return it.
        fm.executePendingTransactions();
        Fragment page = fm.findFragmentById(R.id.mh);
        // commitNow applies the hide synchronously, so the fragment is already hidden when resume
        // runs.
        fm.beginTransaction().hide(page).commitNow();
        controller.resume();
        // Showing the fragment afterwards must start the load; the name appearing below proves it.
        fm.beginTransaction().show(page).commitNow();
        waitUntil(() -> "车友小王".equals(((TextView) controller.get().findViewById(R.id.vz)).getText().toString()));
    }
}
