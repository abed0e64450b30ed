/*
 * Robolectric tests of the reservation form: one test reaches it through CarDetailActivity's
 * reserve button, the other starts it directly with a signed-in user. The first walks the form's
 * checks in order (empty number, ten digits, a valid number with no code, then a wrong and a right
 * code), reading the latest toast after each click and the requests recorded by ApiServer. The
 * second checks the prefilled number, the inquiry wording and the submitted empty code, then that
 * editing the number brings back the code row. setUp signs out so the first test starts without a
 * user.
 */
package com.selvovel.resver;

import static com.selvovel.ownerrent.OwnerrentTestEnv.lastToast;
import static com.selvovel.ownerrent.ShellViews.asked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.ownerrent.detail.CarDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import com.selvovel.ownerrent.ShellViews;

/**
 * Reserving a model from its detail page: the form shows the model of /zz/reserve/car_info, checks
 * the number and the code with the code's own messages, sends the code by /zz/sms/send_code and
 * submits to /zz/reserve/submit; a wrong code shows the server's message, a right one the success
 * panel, and the reservation is kept for the user's list. A signed-in user reserves with no code.
 */
@RunWith(RobolectricTestRunner.class)
public class CarReseverKotlinActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.inBeijing();
        // With no user the form shows its code row, which the first test depends on.
        UserManager.getInstance().updateUser(null);
    }

    @Test
    public void theDetailsReserveButtonChecksAndSubmitsTheForm() throws Exception {
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class)
                .putExtra("mode_id", "3001");
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, detailIntent).setup().get();
        final View subscribe = detail.findViewById(R.id.btn_subscribe);
        // The reserve button stays hidden until the detail page has loaded, so the test polls for
        // it before clicking.
        assertTrue(ShellViews.waitFor(() -> subscribe.getVisibility() == View.VISIBLE));
        subscribe.performClick();
        // The recorded intent is then fed to buildActivity, so the form receives exactly the
        // extras the detail page put on it (mode_id 3001).
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CarReseverKotlinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3001", next.getStringExtra("mode_id"));

        CarReseverKotlinActivity form = Robolectric.buildActivity(CarReseverKotlinActivity.class, next).setup().get();
        // The model name comes from /zz/reserve/car_info, asked for with that mode_id.
        assertTrue(ShellViews.shows(form, "宝马3系 2021款 1.5T 自动舒适版"));
        assertTrue(asked("/zz/reserve/car_info", "mode_id", "3001"));

        View submit = form.findViewById(R.id.btnSubmit);
        submit.performClick();
        // An empty number is rejected before the code is looked at.
        assertEquals("请输入正确的手机号", lastToast());
        ((EditText) form.findViewById(R.id.etNumber)).setText("1380013800");
        submit.performClick();
        // Ten digits are rejected with the same message as an empty field.
        assertEquals("请输入正确的手机号", lastToast());
        ((EditText) form.findViewById(R.id.etNumber)).setText("13612345678");
        submit.performClick();
        // Only once the eleven-digit number passes does the form complain about the missing code,
        // which shows the number is checked first.
        assertEquals("请输入验证码", lastToast());

        // a number of one's own gets a code: the countdown runs on the button
        form.findViewById(R.id.tvYanzhengma).performClick();
        assertTrue(asked("/zz/sms/send_code", "mobile", "13612345678"));
        // The button is disabled while its countdown runs, so a second tap cannot ask for another
        // code.
        assertTrue(ShellViews.waitFor(() -> !form.findViewById(R.id.tvYanzhengma).isEnabled()));

        ((EditText) form.findViewById(R.id.etYanzheng)).setText("654321");
        submit.performClick();
        // The wrong code reaches the server, whose message becomes the toast, and the success
        // panel stays hidden.
        assertTrue(ShellViews.waitFor(() -> "验证码错误，请重新输入".equals(lastToast())));
        assertEquals(View.GONE, form.findViewById(R.id.vgReseverSuccess).getVisibility());

        ((EditText) form.findViewById(R.id.etYanzheng)).setText("123456");
        submit.performClick();
        assertTrue(ShellViews.waitFor(() -> form.findViewById(R.id.vgReseverSuccess).getVisibility() == View.VISIBLE));
        assertTrue(ShellViews.shows(form, "预约成功"));
        // ApiServer keeps the reservation under "reserve" so the user's list can show model 3001.
        assertTrue(ApiServer.kept("reserve").contains("3001"));
        AppTestSupport.screenshot(form, "reserve-done");
    }

    @Test
    public void aSignedInUserReservesWithTheFilledNumberAndNoCode() throws Exception {
        // The finally block signs out again even if an assertion here fails.
        OwnerrentTestEnv.signIn(null);
        try {
            // a dealer that takes no appointments (type 2) gets an inquiry
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarReseverKotlinActivity.class)
                    .putExtra("mode_id", "3002").putExtra("city", "201").putExtra("dealertype", "2");
            CarReseverKotlinActivity form = Robolectric.buildActivity(CarReseverKotlinActivity.class, intent).setup().get();
            // Dealer type 2 turns the submit button into 确定询价 ("confirm inquiry").
            assertEquals("确定询价", ((android.widget.Button) form.findViewById(R.id.btnSubmit)).getText().toString());
            // The number is prefilled from the signed-in user, and with a valid own number the
            // code row is hidden.
            assertEquals("13800138000", ((EditText) form.findViewById(R.id.etNumber)).getText().toString());
            assertEquals(View.GONE, form.findViewById(R.id.rlYanzheng).getVisibility());
            form.findViewById(R.id.btnSubmit).performClick();
            assertTrue(ShellViews.waitFor(() -> form.findViewById(R.id.vgReseverSuccess).getVisibility() == View.VISIBLE));
            // The submit request still carries verify_code, sent empty rather than left out.
            assertEquals("", ApiServer.posted("/zz/reserve/submit").get(0).get("verify_code"));
            assertTrue(ApiServer.kept("reserve").contains("3002"));
            // editing the number into an invalid one brings the code row back
            ((EditText) form.findViewById(R.id.etNumber)).setText("1390013900");
            assertEquals(View.VISIBLE, form.findViewById(R.id.rlYanzheng).getVisibility());
        } finally {
            UserManager.getInstance().updateUser(null);
        }
    }
}
