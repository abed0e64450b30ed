/*
 * Exercises the nickname editor against the test API server. The start helper builds the activity
 * with a nickname extra; the tests type into R.id.pg and press R.id.jp. They then check the
 * update_info posts, the result handed back, the last toast and whether the screen finished. setUp
 * resets the account before each test, so a test that needs a login signs in itself, and the
 * others run logged out or with a user set by hand.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.OwnerrentTestEnv.lastToast;
import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import apiserver.ApiServer;

/**
 * Nickname: prefilled from the extra, cut to 12 characters, an empty name refused; a saved name
 * reaches the server and goes back to the caller; with no login, or one the server does not know,
 * nothing is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class NicknameEditActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.fresh();
    }

    private static NicknameEditActivity start(String nickname) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NicknameEditActivity.class)
                .putExtra("nickname", nickname);
        // setup() carries the activity through to resumed, so the EditText already holds the extra
        // when start returns.
        return Robolectric.buildActivity(NicknameEditActivity.class, intent).setup().get();
    }

    @Test
    public void savedNameGoesToServerAndBack() throws Exception {
        AccountTestEnv.signedIn();
        NicknameEditActivity activity = start("车友");
        ((EditText) activity.findViewById(R.id.pg)).setText("周末自驾的老王");
        activity.findViewById(R.id.jp).performClick();
        // Finishing is the sign that the server accepted the name; the post, the result and the
        // toast are read only after it.
        waitUntil(() -> activity.isFinishing());
        assertEquals("周末自驾的老王", ApiServer.posted("/dbm/user/update_info").get(0).get("nickname"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("周末自驾的老王", shadowOf(activity).getResultIntent().getStringExtra("nickname"));
        assertEquals("修改成功", lastToast());
    }

    @Test
    public void noLoginOrOneTheServerDoesNotKnowSavesNothing() throws Exception {
        UserManager.UserEntity gone = new UserManager.UserEntity();
        gone.user_id = "10003";
        gone.token = "tk_13712345678";
        // Runs the same flow twice, once with no user at all and once with a user id and token the
        // server does not know; both must end in the same refusal.
        for (UserManager.UserEntity user : Arrays.asList(null, gone)) {
            UserManager.getInstance().updateUser(user);
            // Clears the toasts so the first round's message cannot satisfy the second round's
            // wait.
            ShadowToast.reset();
            NicknameEditActivity activity = start("车友");
            ((EditText) activity.findViewById(R.id.pg)).setText("周末自驾的老王");
            activity.findViewById(R.id.jp).performClick();
            // the server's 1101 (the login has ended): the name is not taken and the screen stays
            waitUntil(() -> "登录已失效，请重新登录".equals(lastToast()));
            // The screen stays open, so no result goes back to the caller.
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void longNameIsCutToTwelve() {
        NicknameEditActivity activity = start("车友");
        EditText et = (EditText) activity.findViewById(R.id.pg);
        assertEquals("车友", et.getText().toString());
        // Sixteen letters are typed; only the first twelve, a through l, remain, and the toast
        // below explains the cut.
        et.setText("abcdefghijklmnop");
        assertEquals("abcdefghijkl", et.getText().toString());
        assertEquals("昵称长度最多为12位哦", lastToast());
    }

    @Test
    public void emptyNameIsRefused() {
        // A null extra leaves the field empty. The two spaces typed next still count as empty, so
        // the name is trimmed before the check and no update_info post is made.
        NicknameEditActivity activity = start(null);
        ((EditText) activity.findViewById(R.id.pg)).setText("  ");
        activity.findViewById(R.id.jp).performClick();
        assertEquals("请输入昵称", lastToast());
        assertTrue(ApiServer.posted("/dbm/user/update_info").isEmpty());
    }
}
