/*
 * Shows a SubCityDialog over a bare Activity for a province with three sub-cities. Inside the
 * confirm listener, it checks what getSelectedSubCity returns. A row tap calls the listener and
 * dismisses the dialog. After a second show, the list is looked up again through
 * ShadowDialog.getLatestDialog.
 */
package com.selvovel.commonmodules.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;

import com.selvovel.commonmodules.R;
import com.selvovel.commonmodules.city.bean.BaseCityView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picking a sub-city of a province: the tapped city reaches the confirm listener and the dialog
 * closes; the first row stands for the province's own city and takes its name.
 */
@RunWith(RobolectricTestRunner.class)
public class SubCityDialogTest {

    /**
     * Cityid and search_cityid get the same value, so either getter identifies the city.
     */
    private static BaseCityView city(String id, String name) {
        BaseCityView c = new BaseCityView();
        c.setCityid(id);
        c.setSearch_cityid(id);
        c.setCityname(name);
        return c;
    }

    /**
     * The anonymous listener writes the selected city here so the test can read it after the
     * click.
     */
    private BaseCityView picked;

    @Test
    public void tappedSubCityGoesToTheListener() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Row 0, named 全部, is the province's own entry, and 北京 is the province name passed to the
        // dialog.
        List<BaseCityView> subs = new ArrayList<>(Arrays.asList(city("201", "全部"), city("202", "昌平"), city("203", "顺义")));
        final SubCityDialog subCityDialog = new SubCityDialog(activity, subs, "北京");
        subCityDialog.setOnConfirmListener(new SubCityDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                picked = subCityDialog.getSelectedSubCity();
            }
        });
        subCityDialog.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lvSubcity);
        assertEquals(3, list.getAdapter().getCount());

        // Row 2 is 顺义. The listener has run by the time performItemClick returns, and the dialog
        // is no longer showing.
        shadowOf(list).performItemClick(2);
        assertEquals("203", picked.getSearch_cityid());
        assertEquals("顺义", picked.getCityname());
        assertFalse(dialog.isShowing());

        subCityDialog.show();
        list = ShadowDialog.getLatestDialog().findViewById(R.id.lvSubcity);
        // Row 0 keeps id 201 but comes back named 北京, the constructor's province name, not 全部.
        shadowOf(list).performItemClick(0);
        assertEquals("201", picked.getCityid());
        assertEquals("北京", picked.getCityname());
    }
}
