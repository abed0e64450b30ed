/*
 * Each test resets the account environment and saved login state, builds a new LoginActivity and
 * keeps its mobile and code fields, then drives the code button l4 and the log-in button gn by
 * clicks. Requests are read from the test server's record. The outcome is read from LoginManager,
 * the token on UserManager's user and the stored LoginEntity login info, with waitUntil polling
 * for replies that arrive later.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.OwnerrentTestEnv.lastToast;
import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.model.entity.response.login.LoginEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * Log-in by phone and SMS code: the code button needs 11 digits, the log-in button a phone and a
 * code; the code is asked for, the right code logs in and the screen closes, a mobile not seen before
 * becomes a new user named 车友 and its last four digits, a wrong code is refused with the server's
 * message.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;
    private EditText mobile;
    private EditText code;

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.fresh();
        // Without this, a login left by an earlier test would make isLoggedIn true before anything
        // is typed.
        LoginManager.clearLoginState();
        activity = Robolectric.setupActivity(LoginActivity.class);
        mobile = (EditText) activity.findViewById(R.id.l2);
        code = (EditText) activity.findViewById(R.id.l3);
    }

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        mobile.setText("13800138000");
        activity.findViewById(R.id.l4).performClick();
        // Both must hold: the code request reached the server and the code button went disabled
        // after sending.
        waitUntil(() -> !ApiServer.posted("/dbm/user/send_code").isEmpty() && !activity.findViewById(R.id.l4).isEnabled());
        assertEquals("13800138000", ApiServer.posted("/dbm/user/send_code").get(0).get("mobile"));
        assertFalse(activity.findViewById(R.id.l4).isEnabled());

        // 123456 is the code the test server accepts for these mobiles; 111111 in the last test is
        // refused.
        code.setText("123456");
        activity.findViewById(R.id.gn).performClick();
        waitUntil(() -> activity.isFinishing());

        assertTrue(activity.isFinishing());
        assertTrue(LoginManager.isLoggedIn());
        // The test server issues tk_ followed by the mobile as the token, and 300 is the existing
        // user's id for 13800138000.
        assertEquals("tk_13800138000", UserManager.getInstance().getUserEntity().token);
        assertEquals("300", LoginEntity.getLoginInfo().getUser_data().getUser_id());
    }

    @Test
    public void newMobileGetsACodeAndBecomesANewUser() throws Exception {
        mobile.setText("13712345678");
        activity.findViewById(R.id.l4).performClick();
        waitUntil(() -> !ApiServer.posted("/dbm/user/send_code").isEmpty() && !activity.findViewById(R.id.l4).isEnabled());
        assertFalse(activity.findViewById(R.id.l4).isEnabled());

        code.setText("123456");
        activity.findViewById(R.id.gn).performClick();
        // The new-user path is awaited by its token, not by the screen finishing as in the test
        // above.
        waitUntil(() -> "tk_13712345678".equals(UserManager.getInstance().getUserEntity().token));
        assertEquals("tk_13712345678", UserManager.getInstance().getUserEntity().token);
        assertTrue(LoginEntity.getLoginInfo().getNew_user());
        String id = LoginEntity.getLoginInfo().getUser_data().getUser_id();
        // The new id is one the server now keeps, and it is not the existing user 300.
        assertTrue(ApiServer.kept("users").contains(id));
        assertFalse("300".equals(id));
        // named as the app shell names a new account
        assertEquals("车友5678", LoginEntity.getLoginInfo().getUser_data().getNickname());
        // a new user goes on to fill in the profile
        assertEquals(EditUserInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        mobile.setText("13800138000");
        // The code button is never pressed here; log-in needs only both fields filled.
        code.setText("111111");
        activity.findViewById(R.id.gn).performClick();
        // Waits for both the login request and the server's message shown as a toast.
        waitUntil(() -> !ApiServer.posted("/dbm/user/login").isEmpty() && "验证码错误，请重新输入".equals(lastToast()));
        assertEquals("验证码错误，请重新输入", lastToast());
        assertFalse(activity.isFinishing());
        assertFalse(LoginManager.isLoggedIn());
    }

    @Test
    public void buttonsFollowTheFields() {
        // The checks run as each field's text changes, with no waiting: 10 digits leave the code
        // button off and 11 turn it on, a 4-digit code is enough for log-in, and an empty mobile
        // turns log-in off again.
        assertFalse(activity.findViewById(R.id.l4).isEnabled());
        assertFalse(activity.findViewById(R.id.gn).isEnabled());
        mobile.setText("1381234567");
        assertFalse(activity.findViewById(R.id.l4).isEnabled());
        mobile.setText("13812345678");
        assertTrue(activity.findViewById(R.id.l4).isEnabled());
        code.setText("1234");
        assertTrue(activity.findViewById(R.id.gn).isEnabled());
        mobile.setText("");
        assertFalse(activity.findViewById(R.id.gn).isEnabled());
    }
}
