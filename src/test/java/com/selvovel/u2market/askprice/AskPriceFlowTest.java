package com.selvovel.u2market.askprice;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.selvovel.u2market.bean.UserNumsAskingPrice;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import apiserver.ApiServer;

/**
 * Ask the floor price against the stand-in server with a mobile of the user's own: the count of
 * askers loads (the number alone: the page adds 已有), a first submit without code makes the server
 * ask for the SMS code (status 2), a code goes to any valid mobile (a wrong mobile gets the
 * server's message), a wrong code gets the server's error, and the submit with the code
 * (123456) gets the result (status 3) and is kept: the car's count of askers grows by one.
 */
@RunWith(RobolectricTestRunner.class)
public class AskPriceFlowTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    static class RecordingView implements AskingPriceContract.View2 {
        AskingPriceContract.Presenter presenter;
        boolean codeSent;
        String verification;
        String result;
        String info;
        String text;
        UserNumsAskingPrice nums;

        @Override public void onValue(AskingPriceContract.Presenter value) { presenter = value; }
        @Override public void onCodeSent() { codeSent = true; }
        @Override public void showText(String t) { text = t; }
        @Override public void showResultDialog(String t) { result = t; }
        @Override public void showInfoDialog(String t) { info = t; }
        @Override public void showCallDialog(String t, String phone) { result = t; }
        @Override public void showVerificationInput(String message) { verification = message; }
        @Override public void showUserNums(UserNumsAskingPrice data) { nums = data; }
    }

    @Test
    public void codeIsAskedForThenTheAskIsSaved() throws Exception {
        final RecordingView view = new RecordingView();
        AskingPricePresenter presenter = new AskingPricePresenter(view, RuntimeEnvironment.getApplication());
        assertEquals(presenter, view.presenter);

        presenter.loadPriceInfo("80001");
        await(() -> view.nums != null);
        assertEquals("2人", view.nums.getTimes_text());
        assertEquals("13.23万", view.nums.getFull_price());

        presenter.submitAsk("13912345678", "80001", "101", "201", "4", "");
        await(() -> view.verification != null);

        presenter.requestVerificationCode("1391234567");
        await(() -> view.text != null);
        assertEquals("请输入正确的手机号", view.text);
        presenter.requestVerificationCode("13912345678");
        await(() -> view.codeSent);

        presenter.submitAsk("13912345678", "80001", "101", "201", "4", "1234");
        await(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(view.result);

        presenter.submitAsk("13912345678", "80001", "101", "201", "4", "123456");
        await(() -> view.result != null);
        Map<String, String> last = last("/b2c_enquiry/save");
        assertEquals("13912345678", last.get("mobile"));
        assertEquals("80001", last.get("carid"));

        view.nums = null;
        presenter.loadPriceInfo("80001");
        await(() -> view.nums != null);
        assertEquals("3人", view.nums.getTimes_text());
    }
}
