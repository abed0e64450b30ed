package com.selvovel.u2market.checkreport;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import com.selvovel.u2market.R;
import com.selvovel.u2market.bean.CheckReportBean;
import com.selvovel.u2market.state.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The check report opens on the group whose type the caller names; a type that no group of the
 * report has opens the report at its top.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckReportActivityTest {

    @Test
    public void startTypeThatNoGroupHasOpensTheReport() {
        CheckReportBean report = AppGlobals.gson.fromJson("{\"report_desc\":\"\",\"key_detail_items\":["
                + "{\"type\":5,\"name\":\"外观\",\"time\":-1,\"sub_data\":[]},"
                + "{\"type\":6,\"name\":\"内饰\",\"time\":-1,\"sub_data\":[]}]}", CheckReportBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckReportActivity.class);
        intent.putExtra("car_check_data", report);
        intent.putExtra("car_check_data_daohan_id", 9);
        CheckReportActivity page = Robolectric.buildActivity(CheckReportActivity.class, intent).setup().get();
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.daohan)).getChildCount());
    }
}
