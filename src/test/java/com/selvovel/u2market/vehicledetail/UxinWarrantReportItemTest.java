package com.selvovel.u2market.vehicledetail;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovel.u2market.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * A warranty item: the detail page of a warranted car shows the warranty section, a tapped item
 * opens its page with the item's index, and the item's title and lines load from the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class UxinWarrantReportItemTest {

    @Test
    public void itemTitleAndLinesLoad() throws Exception {
        VehicleDetailsActivity detail = VehicleDetailsTest.open("80022");
        TextView item = (TextView) VehicleDetailsTest.sectionView(detail, R.id.warrant_item2);
        org.junit.Assert.assertNotNull("no warranty section", item);
        assertEquals("1年保修", item.getText().toString());
        item.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(UxinWarrantReportItemActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("uxin_click_wr_item", -1)); // the second item is icon 5
        UxinWarrantReportItemActivity page = Robolectric.buildActivity(UxinWarrantReportItemActivity.class, intent).setup().get();
        final TextView title = page.findViewById(R.id.tv_report_title);
        final ListView lines = page.findViewById(R.id.lvVehicleParams);
        await(() -> lines.getAdapter() != null && lines.getAdapter().getCount() > 0);
        assertEquals("1年保修", title.getText().toString());
        assertEquals(2, lines.getAdapter().getCount());
        java.util.List<java.util.Map<String, String>> asked = ApiServer.sent("/car_detail/get_car_detail_icon_content");
        assertEquals("5", asked.get(asked.size() - 1).get("iconid"));
    }
}
