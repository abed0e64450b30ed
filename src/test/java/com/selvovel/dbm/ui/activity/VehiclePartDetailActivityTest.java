/*
 * Drives VehiclePartDetailActivity for brand 1 and series 101 on a faked Wi-Fi network, built with
 * visible() so its views can be laid out. Each case waits on the tab count or the picture grid
 * filled by server answers. It then works a picker (the model screen through a returned result,
 * the part and colour lists through popup windows) and checks the request ApiServer recorded. The
 * last case also opens a picture full-screen, reads the share sheet's data and leaves the
 * full-screen view with back.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvovel.res.R;
import com.selvovel.dbm.model.entity.ShareInfo;
import com.selvovel.dbm.ui.view.popup.SharePopupWindow;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import apiserver.ApiServer;

/**
 * The car-part pictures of a series: one tab per picture kind, the ask-price entry when the city
 * has one, and a model picked in the model picker reloads the tabs for that model; a body part
 * picked for a tab shows that part's pictures; a tab's grid of pictures, a colour picked for it, a
 * picture opened full-screen (title, share) and back.
 */
@RunWith(RobolectricTestRunner.class)
public class VehiclePartDetailActivityTest {

    @Test
    public void tabsAndAnotherModel() throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent().putExtra("brandid", "1").putExtra("seriesid", "101");
        final VehiclePartDetailActivity activity = Robolectric.buildActivity(VehiclePartDetailActivity.class, intent).setup().visible().get();
        final TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        // The three tabs come from the server's picture kinds, so waitFor polls until that answer
        // has built them.
        assertTrue(AppTestSupport.waitFor(() -> tabs.getTabCount() == 3));
        assertEquals("内饰", tabs.getTabAt(1).getText().toString());
        // tv_right turns visible only once the city's ask-price answer has come, separately from
        // the tabs.
        assertTrue(AppTestSupport.waitFor(() -> activity.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE));

        activity.findViewById(R.id.tv_right2).performClick();  // 车型
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectVehicleModelActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("101", pick.getStringExtra("seriesid"));

        // Feeding back model 3002 as the picker's result must make the screen ask for the tab
        // heads again, with that model id in the request.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("modelid", "3002"));
        assertTrue(AppTestSupport.waitFor(() -> "3002".equals(last("/dbm/pic/part_head").get("model_id"))));
    }

    @Test
    public void aPickedBodyPartShowsItsPictures() throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent().putExtra("brandid", "1").putExtra("seriesid", "101");
        final VehiclePartDetailActivity activity = Robolectric.buildActivity(VehiclePartDetailActivity.class, intent).setup().visible().get();
        final TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        assertTrue(AppTestSupport.waitFor(() -> tabs.getTabCount() == 3));
        tabs.getTabAt(2).select();  // 细节

        // With the third tab chosen, the part picker opens as a popup window, read back as the
        // application's latest popup.
        activity.findViewById(R.id.ll_select_part).performClick();
        PopupWindow parts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ShellViews.text(parts.getContentView(), 0, "轮毂").performClick();
        assertEquals("轮毂", ((TextView) activity.findViewById(R.id.btn_select_part)).getText().toString());
        // Searches every part_pics request, not just the last, for position_type "32", since the
        // reload for 轮毂 need not be the latest request when the wait ends.
        assertTrue(AppTestSupport.waitFor(() -> {
            for (Map<String, String> asked : ApiServer.sent("/dbm/show/part_pics")) {
                if ("32".equals(asked.get("position_type"))) return true;
            }
            return false;
        }));
        // Picking a part must leave the third tab selected rather than jumping back.
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    @Test
    public void picturesColourAndBigPicture() throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent().putExtra("brandid", "1").putExtra("seriesid", "101");
        final VehiclePartDetailActivity activity = Robolectric.buildActivity(VehiclePartDetailActivity.class, intent).setup().visible().get();
        // The grid is fetched only after the wait because it can be absent right after setup.
        assertTrue(AppTestSupport.waitFor(() -> activity.findViewById(R.id.rv_part_pics) != null));
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rv_part_pics);
        // Four pictures is the first tab's full set, before a colour narrows it.
        assertTrue(AppTestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 4));

        // 外观 colours: 全部颜色, 矿石白 (11) ...; a pick reloads this tab in that colour
        assertTrue(AppTestSupport.waitFor(() -> activity.findViewById(R.id.ll_select_color).isEnabled()));
        activity.findViewById(R.id.ll_select_color).performClick();
        PopupWindow colours = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ShellViews.text(colours.getContentView(), 0, "矿石白").performClick();
        // 矿石白 has id 11 in the colour list, and the reload narrows the grid from 4 pictures to 2,
        // asked for with position_type 1.
        assertTrue(AppTestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 2));
        assertEquals("11", last("/dbm/show/part_pics").get("colorid"));
        assertEquals("1", last("/dbm/show/part_pics").get("position_type"));

        // a tap opens the pictures full-screen: black bar with the count, share the picture shown
        ShellViews.layout(activity);
        // After layout, getChildAt(1) is the second of the two pictures, which is why the
        // full-screen title must read 2/2.
        grid.getChildAt(1).performClick();
        final TextView title = (TextView) activity.findViewById(R.id.tv_title_black);
        assertTrue(AppTestSupport.waitFor(() -> "2/2".equals(title.getText().toString())));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.topbar_black).getVisibility());
        activity.findViewById(R.id.img_share_black).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet instanceof SharePopupWindow && sheet.isShowing());
        // shareInfo is read from the popup's private field; for the first tab its icon must end in
        // .png and its title must mention 外观图.
        ShareInfo shared = ReflectionHelpers.getField(sheet, "shareInfo");
        assertTrue(shared.icon.endsWith(".png"));
        assertTrue(shared.title.contains("外观图"));

        // back leaves the full-screen pictures, not the screen
        activity.onBackPressed();
        // Back is checked on both the full-screen frame and the black bar, and the activity must
        // not be finishing.
        assertTrue(AppTestSupport.waitFor(() -> activity.findViewById(R.id.fl_part_big_pic).getVisibility() == View.GONE));
        assertEquals(View.GONE, activity.findViewById(R.id.topbar_black).getVisibility());
        assertTrue(!activity.isFinishing());
    }
}
