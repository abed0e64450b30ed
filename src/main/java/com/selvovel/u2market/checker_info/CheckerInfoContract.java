/*
 * Pairs the inspector screen's view callbacks with the presenter calls that feed them; the
 * presenter also carries refresh from Refreshable.
 */
package com.selvovel.u2market.checker_info;

import com.selvovel.modules.bean.CheckVehicleListBean;
import com.selvovel.modules.bean.CheckerInfoBean;
import com.selvovel.u2market.base.Refreshable;
import com.selvovel.u2market.base.ValueCallback2;

public class CheckerInfoContract {
    interface View2 extends ValueCallback2<Presenter> {
        /**
         * status routes the page to a tab, and pageIndex is the page that was asked for.
         */
        void showVehicleList(CheckVehicleListBean bean, int status, int pageIndex);

        void showCheckerInfo(CheckerInfoBean bean);

        void showLoading();

        void hideLoading();

        void showError();
    }

    interface Presenter extends Refreshable {
        void loadVehicleList(int inspectorId, int status, int pageIndex);
        void loadCheckerInfo(int inspectorId);
    }
}
