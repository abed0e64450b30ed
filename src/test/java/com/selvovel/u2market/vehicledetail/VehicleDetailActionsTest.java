package com.selvovel.u2market.vehicledetail;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static com.selvovel.ownerrent.AppTestSupport.last;
import static com.selvovel.u2market.vehicledetail.VehicleDetailsTest.sectionView;
import static com.selvovel.u2market.vehicledetail.VehicleDetailsTest.open;
import static com.selvovel.u2market.vehicledetail.VehicleDetailsTest.opens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvovel.baserent.UserManager;
import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.ownerrent.ShellViews;
import com.selvovel.u2market.R;
import com.selvovel.u2market.checkreport.CheckReportActivity;
import com.selvovel.u2market.price_analysis.PriceAnalysisActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * The detail page's actions: share shows the app's share menu, calling asks the server for the
 * number and dials it, the free call-back form checks the number and submits it, the price
 * analysis opens with the car and gets its chart's data (six price levels, prices without 万) and
 * the similar cars sold (a price with one 万), 询底价 asks for the SMS code and then keeps the ask
 * (the car has one asker more), and the check report asks for the login first.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleDetailActionsTest {

    @Before
    public void loggedOut() throws Exception {
        OwnerrentTestEnv.fresh(); // the app's click statistics read the network type
        UserManager.getInstance().updateUser(null);
    }

    @Test
    public void shareShowsTheShareMenu() throws Exception {
        VehicleDetailsActivity detail = open("80001");
        detail.findViewById(R.id.ivShare).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no share menu", menu);
        assertTrue(menu.isShowing());
    }

    @Test
    public void callDialsTheNumberFromTheServer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // a car of the 上海 shop (7102)
        final VehicleDetailsActivity detail = open("80025");
        detail.findViewById(R.id.rlDianHua).performClick();
        // the owner-rent request queue answers after the page's own requests
        assertTrue(ShellViews.waitFor(() -> !ApiServer.sent("/zz/u2/tel_consult").isEmpty()));
        final Intent[] call = new Intent[1];
        await(() -> {
            for (Intent next = shadowOf(detail).getNextStartedActivity(); next != null && call[0] == null;
                 next = shadowOf(detail).getNextStartedActivity()) {
                if (Intent.ACTION_CALL.equals(next.getAction())) {
                    call[0] = next;
                }
            }
            return call[0] != null;
        });
        assertEquals("tel:4008-666-889", call[0].getData().toString());
        assertEquals("80025", ApiServer.sent("/zz/u2/tel_consult").get(0).get("car_id"));
    }

    @Test
    public void freeCallBackChecksTheNumberAndSubmits() throws Exception {
        VehicleDetailsActivity detail = open("80001");
        detail.findViewById(R.id.rlBargin).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        EditText phone = form.findViewById(R.id.etfreePhone);
        View submit = form.findViewById(R.id.btnFreePhone);
        submit.performClick();
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        phone.setText("12345");
        submit.performClick();
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13912345678");
        submit.performClick();
        assertTrue(!form.isShowing());
        await(() -> !ApiServer.sent("/zz/u2/appointment").isEmpty());
        Map<String, String> sent = ApiServer.sent("/zz/u2/appointment").get(0);
        assertEquals("13912345678", sent.get("mobile"));
        assertEquals("80001", sent.get("car_id"));
    }

    @Test
    public void askPriceAsksForTheCodeThenKeepsTheAsk() throws Exception {
        VehicleDetailsActivity detail = open("80001");
        sectionView(detail, R.id.tvDownPrice).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        TextView askers = ask.findViewById(R.id.tv_user_nums);
        await(() -> "已有2人通过此功能询到底价".equals(askers.getText().toString()));
        ((EditText) ask.findViewById(R.id.et_phone_num)).setText("13912345678");
        ask.findViewById(R.id.bt_commit).performClick();
        // the server asks for the code: its row shows and a code is sent
        await(() -> ask.findViewById(R.id.ll_erification_code).getVisibility() == View.VISIBLE);
        ask.findViewById(R.id.tv_get_erification_code).performClick();
        await(() -> "验证码已发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) ask.findViewById(R.id.et_erification_code)).setText("123456");
        ask.findViewById(R.id.bt_commit).performClick();
        await(() -> ShadowDialog.getLatestDialog() != ask);
        assertEquals("80001", last("/b2c_enquiry/save").get("carid"));
        // the ask is kept: the car has one asker more
        sectionView(detail, R.id.tvDownPrice).performClick();
        TextView again = ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_nums);
        await(() -> "已有3人通过此功能询到底价".equals(again.getText().toString()));
    }

    @Test
    public void priceAnalysisOpensWithTheCar() throws Exception {
        VehicleDetailsActivity detail = open("80001");
        PriceAnalysisActivity page = opens(detail, sectionView(detail, R.id.carpriceanalyse), PriceAnalysisActivity.class);
        await(() -> {
            List<Map<String, String>> sent = ApiServer.sent("/car_detail_new/price_analysis");
            return !sent.isEmpty() && "80001".equals(sent.get(0).get("carid"));
        });
        assertTrue(!page.isFinishing());
        // the price chart is laid out with the car's price
        await(() -> {
            ShellViews.layout(page);
            View price = page.findViewById(R.id.carprice);
            return price != null && ((android.widget.TextView) price).getText().toString().endsWith("万");
        });
        // a similar car's sale: its price with one 万
        String sold = ((android.widget.TextView) page.findViewById(R.id.tvPrice)).getText().toString();
        assertTrue(sold, sold.matches("[0-9.]+万"));
    }

    @Test
    public void checkReportAsksForTheLoginFirst() throws Exception {
        VehicleDetailsActivity detail = open("80001");
        View entry = sectionView(detail, R.id.rl_Maintenance_Detailed);
        assertNotNull("no check report row", entry);
        entry.performClick();
        ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
        assertNotNull("no login page", login);
        assertEquals(4, login.requestCode);

        OwnerrentTestEnv.signIn(null);
        Thread.sleep(1100); // logging in takes the user more than the page's one-second launch guard
        shadowOf(detail).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        Intent report = shadowOf(detail).getNextStartedActivity();
        while (report != null && !CheckReportActivity.class.getName().equals(report.getComponent().getClassName())) {
            report = shadowOf(detail).getNextStartedActivity(); // the login page went first
        }
        assertNotNull("no check report", report);
        assertEquals(CheckReportActivity.class.getName(), report.getComponent().getClassName());
        CheckReportActivity page = Robolectric.buildActivity(CheckReportActivity.class, report).setup().get();
        assertTrue(!page.isFinishing());
    }
}
