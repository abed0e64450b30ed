/*
 * Drives the settings screen as a signed-in user. The log-out row opens a confirm dialog whose
 * positive button sends the log-out request. The outcome is read from the screen's finishing
 * state, the login state, the posted form and the last toast. The second case makes the log-out
 * request fail and checks that nothing is torn down, including a queued draft.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.OwnerrentTestEnv.lastToast;
import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.publish.PublishQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/**
 * Settings: the invite rows come from the server; logging out (after the question) tells the
 * server, ends the session and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.signedIn();
    }

    @Test
    public void logOut() throws Exception {
        UserSettingActivity activity = Robolectric.setupActivity(UserSettingActivity.class);
        // The prize text must arrive from the server before the invite rows are checked and the
        // log-out is tapped.
        waitUntil(() -> "已获得2个奖品".equals(((TextView) activity.findViewById(R.id.q8)).getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.q7).getVisibility());
        activity.findViewById(R.id.qa).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> activity.isFinishing());

        assertTrue(activity.isFinishing());
        // The size is checked as exactly 1, so the confirm must send the request once, and that
        // request must carry reg_source "2".
        assertEquals(1, ApiServer.posted("/dbm/user/logout").size());
        assertEquals("2", ApiServer.posted("/dbm/user/logout").get(0).get("reg_source"));
        assertFalse(LoginManager.isLoggedIn());
        assertEquals("退出登录成功", lastToast());
    }

    @Test
    public void aFailedLogOutKeepsTheDrafts() throws Exception {
        VehicleUserShowEntity draft = new VehicleUserShowEntity();
        // The draft gets an id built from PublishQueue.LOCAL_PREFIX and must still sit at index 0
        // once the failed log-out is over.
        draft.setShow_id(PublishQueue.LOCAL_PREFIX + "1");
        PublishQueue.getInstance().add(draft);
        ApiServer.use("/dbm/user/logout", "down");
        UserSettingActivity activity = Robolectric.setupActivity(UserSettingActivity.class);
        activity.findViewById(R.id.qa).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "退出登录失败".equals(lastToast()));

        assertFalse(activity.isFinishing());
        assertTrue(LoginManager.isLoggedIn());
        assertEquals(0, PublishQueue.getInstance().indexOf(draft.getShow_id()));
        // Puts back the normal log-out answer and empties the static queue, since both outlive
        // this test.
        ApiServer.use("/dbm/user/logout", null);
        PublishQueue.items.clear();
    }
}
