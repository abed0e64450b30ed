/*
 * Groups the check report view and presenter interfaces; the presenter is a ValueCallback2 over
 * that Refreshable view.
 */
package com.selvovel.u2market.checkreport;

import com.selvovel.u2market.base.Refreshable;
import com.selvovel.u2market.base.ValueCallback2;

/**
 * contracts
 */

public class CheckReportContracts {

    interface ReportView extends Refreshable {

    }

    interface ReportPresenter extends ValueCallback2<ReportView> {

    }
}
