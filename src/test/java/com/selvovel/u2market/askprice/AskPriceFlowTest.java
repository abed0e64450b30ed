package com.selvovel.u2market.askprice;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import com.selvovel.u2market.bean.UserNumsAskingPrice;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * Ask the floor price against the stand-in server: the count of askers loads, a first submit
 * without code makes the server ask for the SMS code (status 2), and the submit with the code
 * gets the result (status 3).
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

        presenter.loadPriceInfo("1001");
        await(() -> view.nums != null);
        assertNotNull(view.nums.getTimes_text());

        presenter.submitAsk("13912345678", "1001", "20", "201", "4", "");
        await(() -> view.verification != null);

        presenter.requestVerificationCode("13912345678");
        await(() -> view.codeSent);

        presenter.submitAsk("13912345678", "1001", "20", "201", "4", "1234");
        await(() -> view.result != null);

        List<Map<String, String>> saved = ApiServer.sent("/b2c_enquiry/save");
        Map<String, String> last = saved.get(saved.size() - 1);
        assertEquals("13912345678", last.get("mobile"));
        assertEquals("1001", last.get("carid"));
        assertEquals("1234", last.get("smscode"));
    }
}
