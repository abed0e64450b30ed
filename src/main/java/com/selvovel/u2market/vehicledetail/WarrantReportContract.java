/*
 * Pairs the warranty-report view with its presenter: the view receives the presenter through its
 * ValueCallback2 callback, supplies the icon id and any report it already holds, and offers
 * loading, error, text, list and dialog display.
 */
package com.selvovel.u2market.vehicledetail;

import com.selvovel.u2market.base.Refreshable;
import com.selvovel.u2market.base.ValueCallback2;
import com.selvovel.u2market.bean.UxinWarrantReportH5Bean;

import java.util.ArrayList;

public interface WarrantReportContract {
    interface Presenter extends Refreshable {

    }

    interface View2 extends ValueCallback2<Presenter> {
        void showText(String message);

        void showTextList(ArrayList<String> text_list);

        void showResultDialog(String title);

        void showLoading();

        void hideLoading();

        int getIconId();

        UxinWarrantReportH5Bean getWarrantReport();

        void showError();

    }
}
