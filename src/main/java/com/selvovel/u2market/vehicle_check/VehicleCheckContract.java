/*
 * Pairs the vehicle check records screen with its presenter. The view shows records, loading and a
 * retry state, and receives its presenter through onValue. The presenter loads records for a car
 * id and can be refreshed.
 */
package com.selvovel.u2market.vehicle_check;

import com.selvovel.u2market.base.Refreshable;
import com.selvovel.u2market.base.ValueCallback2;
import com.selvovel.u2market.bean.VerifyRecordBean;

import java.util.ArrayList;

public class VehicleCheckContract {
    /**
     * onValue comes from ValueCallback2. The presenter calls it from its own constructor.
     */
    interface View2 extends ValueCallback2<Presenter> {
        void showRecords(ArrayList<VerifyRecordBean> records);
        void showLoading();
        void hideLoading();
        void showRetry();
    }
    interface Presenter extends Refreshable {
        void loadRecords(String carid);
    }
}
