/*
 * Pairs the price-analysis view and presenter. The presenter drives View2 through the show/hide
 * callbacks, and View2 receives the presenter through onValue.
 */
package com.selvovel.u2market.price_analysis;

import com.selvovel.u2market.base.Refreshable;
import com.selvovel.u2market.base.ValueCallback2;
import com.selvovel.u2market.bean.PriceAnalysisBean;

public class PriceAnalysisContract {

    interface View2 extends ValueCallback2<Presenter> {

        void showPriceAnalysis(PriceAnalysisBean bean);

        void showLoading();

        void hideLoading();

        void showError();
    }

    interface Presenter extends Refreshable {

    }
}
