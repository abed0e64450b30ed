/*
 * Pairs the asking-price screen with its presenter: View2 receives the presenter through
 * ValueCallback2 and takes result callbacks, and Presenter takes the phone, code and car
 * identifiers for each request.
 */
package com.selvovel.u2market.askprice;

import com.selvovel.u2market.base.Refreshable;
import com.selvovel.u2market.base.ValueCallback2;
import com.selvovel.u2market.bean.UserNumsAskingPrice;

public class AskingPriceContract {

    interface View2 extends ValueCallback2<Presenter> {
        void onCodeSent();

        void showText(String text);

        void showResultDialog(String text);

        void showInfoDialog(String text);

        void showCallDialog(String text, String phone);

        void showVerificationInput(String message);

        void showUserNums(UserNumsAskingPrice data);
    }

    interface Presenter extends Refreshable {
        void requestVerificationCode(String phone);

        void submitAsk(String phone, String carId, String seriesId, String cityId, String type, String code);

        void loadPriceInfo(String carId);
    }


}
