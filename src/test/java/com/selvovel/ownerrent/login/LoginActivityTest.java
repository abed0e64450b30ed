/*
 * Tests LoginActivity and LoginVerifyActivity under Robolectric against the ApiServer stub. setUp
 * resets the test environment and drops any stored user before building the screen, so every test
 * starts signed out. Input goes through type, which only sets text, and click, which runs the main
 * looper after each tap. Server answers arrive in their own time, so tests poll with waitUntil on
 * the recorded requests and the last toast. Each test then checks the result through UserManager,
 * the screen's finishing state and the result it set.
 */
package com.selvovel.ownerrent.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.R;
import com.selvovel.ownerrent.OwnerrentTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

import static com.selvovel.ownerrent.OwnerrentTestEnv.lastToast;
import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;

/**
 * Login by phone and SMS code: empty fields show the screen's own messages, a number the server
 * refuses (not 11 digits) shows the server's message, a wrong code the server's, and a number of
 * one's own with the fixed code signs a new user in and returns RESULT_OK to the screen that asked;
 * the six-digit code screen signs an account in with its own gender.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
        // Clearing the user makes isLoggedIn false at the start; aWrongCodeKeepsTheUserOut depends
        // on this.
        UserManager.getInstance().updateUser(null);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // the binding drops a second click until the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only sets the text, so the fields are checked when the submit or code button is clicked, not
     * while typing.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void emptyFieldsShowTheScreensMessages() {
        // Nothing has been typed yet, so the mobile check fails first; each later step fills one
        // more field so the next check is reached.
        click(R.id.btn_submit);
        assertEquals("请输入手机号", lastToast());

        type(R.id.et_mobile, "13800138000");
        click(R.id.btn_submit);
        assertEquals("请输入验证码", lastToast());

        type(R.id.ed_verification_code, "123456");
        ((CheckBox) activity.findViewById(R.id.cbPermission)).setChecked(false);
        click(R.id.btn_submit);
        assertEquals("您暂未同意示例租车使用协议", lastToast());
        // None of the three refused submits reached the server.
        assertTrue(ApiServer.posted("/zz/user/login").isEmpty());
    }

    @Test
    public void aRefusedNumberShowsTheServersMessage() throws Exception {
        type(R.id.et_mobile, "+8613800138");
        // The button is enabled for a number that is not 11 digits, so the screen lets it through
        // and the refusal comes from the server.
        assertTrue(activity.findViewById(R.id.btn_get_verification).isEnabled());
        click(R.id.btn_get_verification);
        // The toast follows the server's answer, so the wait covers both the recorded request and
        // the message.
        waitUntil(() -> !ApiServer.posted("/zz/user/login_code").isEmpty() && "请输入正确的手机号".equals(lastToast()));
        assertEquals("+8613800138", ApiServer.posted("/zz/user/login_code").get(0).get("mobile"));
        assertEquals("请输入正确的手机号", lastToast());
    }

    @Test
    public void aNumberOfOnesOwnAndTheCodeSignANewUserIn() throws Exception {
        type(R.id.et_mobile, "13712345678");
        click(R.id.btn_get_verification);
        waitUntil(() -> !ApiServer.posted("/zz/user/login_code").isEmpty());
        // the countdown runs on the button
        waitUntil(() -> !activity.findViewById(R.id.btn_get_verification).isEnabled());
        assertFalse(activity.findViewById(R.id.btn_get_verification).isEnabled());

        type(R.id.ed_verification_code, "123456");
        ((CheckBox) activity.findViewById(R.id.cbPermission)).setChecked(true);
        click(R.id.btn_submit);
        // Sign-in and finish both follow the login answer, so the wait needs both before the
        // checks below.
        waitUntil(() -> UserManager.getInstance().isLoggedIn() && activity.isFinishing());

        List<Map<String, String>> posts = ApiServer.posted("/zz/user/login");
        assertEquals(1, posts.size());
        assertEquals("13712345678", posts.get(0).get("mobile"));
        assertEquals("123456", posts.get(0).get("sms_code"));
        assertTrue("toast: " + lastToast(), UserManager.getInstance().isLoggedIn());
        // The stub's token is tk_ followed by the mobile number.
        assertEquals("tk_13712345678", UserManager.getInstance().getUserEntity().token);
        // a new user, after the two there are
        assertEquals("10003", UserManager.getInstance().getUserEntity().user_id);
        assertEquals("13712345678", UserManager.getInstance().getUserEntity().mobile);
        assertTrue(activity.isFinishing());
        // The screen sets RESULT_OK with a non-null Intent before finishing, for the screen that
        // opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void aWrongCodeKeepsTheUserOut() throws Exception {
        type(R.id.et_mobile, "13800138000");
        // 000000 is not the fixed code 123456, so the server refuses it.
        type(R.id.ed_verification_code, "000000");
        ((CheckBox) activity.findViewById(R.id.cbPermission)).setChecked(true);
        click(R.id.btn_submit);
        waitUntil(() -> !ApiServer.posted("/zz/user/login").isEmpty() && "验证码错误，请重新输入".equals(lastToast()));
        assertEquals("验证码错误，请重新输入", lastToast());
        assertFalse(UserManager.getInstance().isLoggedIn());
        // After the refusal the screen stays open for another try.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theSixDigitCodeSignsTheUserInOnTheVerifyScreen() throws Exception {
        // The verify screen gets the number only through the mobile extra.
        android.content.Intent intent = new android.content.Intent(activity, LoginVerifyActivity.class)
                .putExtra("mobile", "13900139000");
        LoginVerifyActivity verify = Robolectric.buildActivity(LoginVerifyActivity.class, intent).setup().get();
        android.view.ViewGroup boxes = verify.findViewById(R.id.verificationCodeInput);
        String code = "123456";
        // One digit goes into each box, stopping at whichever runs out first. There is no submit
        // click, so the wait below covers a sign-in started by the screen itself once the last box
        // is filled.
        for (int i = 0; i < boxes.getChildCount() && i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        waitUntil(() -> UserManager.getInstance().isLoggedIn() && verify.isFinishing());
        // The six digits reach the server joined, as sms_code 123456.
        assertEquals("123456", ApiServer.posted("/zz/user/login").get(0).get("sms_code"));
        assertEquals("tk_13900139000", UserManager.getInstance().getUserEntity().token);
        // the account's own gender (10002: 2)
        assertEquals("2", UserManager.getInstance().getUserEntity().gender);
    }
}
