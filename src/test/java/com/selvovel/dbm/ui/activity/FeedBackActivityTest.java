/*
 * Robolectric tests of FeedBackActivity. setUp resets account state and opens a screen used by the
 * two refusal tests. The main test signs in twice: first 13800138000 through this package's
 * LoginActivity, then 13900139000 through the app's own login. It then sends feedback and checks
 * that the request carries the second account's token. The refusal tests check the toast, that
 * nothing is posted and that the screen stays open.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.OwnerrentTestEnv.lastToast;
import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.selvovel.dbm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * Feedback: the description is required, the phone optional but checked; a good form reaches the
 * server (content, mobile), thanks the user and closes; after another mobile signs in it goes with that user's token.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    /**
     * Used only by the refusal tests; the main test opens its own screen after both sign-ins.
     */
    private FeedBackActivity activity;

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.fresh();
        activity = Robolectric.setupActivity(FeedBackActivity.class);
    }

    @Test
    public void feedbackAfterSwitchingAccountsGoesWithTheNewUsersToken() throws Exception {
        // This first sign-in finishes its screen when it succeeds, and the test waits for that
        // before signing in again.
        LoginActivity content = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) content.findViewById(R.id.l2)).setText("13800138000");
        ((EditText) content.findViewById(R.id.l3)).setText("123456");
        content.findViewById(R.id.gn).performClick();
        waitUntil(content::isFinishing);
        // the app's own login screen signs another mobile in
        com.selvovel.ownerrent.login.LoginActivity app = Robolectric.setupActivity(com.selvovel.ownerrent.login.LoginActivity.class);
        ((EditText) app.findViewById(R.id.et_mobile)).setText("13900139000");
        ((EditText) app.findViewById(R.id.ed_verification_code)).setText("123456");
        ((android.widget.CheckBox) app.findViewById(R.id.cbPermission)).setChecked(true);
        // The second sign-in replaces the first.
        app.findViewById(R.id.btn_submit).performClick();
        waitUntil(app::isFinishing);

        // Opened after both sign-ins, so it sends with whichever session is current.
        FeedBackActivity feedback = Robolectric.setupActivity(FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.iy)).setText("列表加载慢");
        ((EditText) feedback.findViewById(R.id.iz)).setText("13800138000");
        feedback.findViewById(R.id.j0).performClick();
        waitUntil(feedback::isFinishing);
        List<Map<String, String>> posts = ApiServer.posted("/dbm/user/feedback");
        assertEquals(1, posts.size());
        assertEquals("列表加载慢", posts.get(0).get("content"));
        assertEquals("13800138000", posts.get(0).get("mobile"));
        // The mobile field holds the first number, but the token belongs to the second, so the
        // token follows the signed-in account and not the typed contact number.
        assertEquals("tk_13900139000", posts.get(0).get("token"));
        assertEquals("感谢您的反馈，我们将尽快处理", lastToast());
    }

    @Test
    public void emptyDescriptionIsRefused() {
        ((EditText) activity.findViewById(R.id.iy)).setText("   ");
        // A description of only spaces counts as empty.
        activity.findViewById(R.id.j0).performClick();
        assertEquals("请输入反馈信息", lastToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wrongPhoneIsRefused() {
        ((EditText) activity.findViewById(R.id.iy)).setText("列表加载慢");
        ((EditText) activity.findViewById(R.id.iz)).setText("12812345678");
        // "12812345678" has eleven digits yet is refused, so the phone check looks at more than
        // length.
        activity.findViewById(R.id.j0).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(ApiServer.posted("/dbm/user/feedback").isEmpty());
        assertFalse(activity.isFinishing());
    }
}
