package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selvovel.common.AppResources;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/** Discounts: the car types and sorts of the server's config filter the list; 电话 dials the dealer's number. */
@RunWith(RobolectricTestRunner.class)
public class ReducePriceActivityTest {

    private static Map<String, String> lastAsked() {
        List<Map<String, String>> asked = ApiServer.sent("/dbm/newcar/reduce_price");
        return asked.get(asked.size() - 1);
    }

    @Test
    public void carTypeSortAndCall() throws Exception {
        AppTestSupport.wifi();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        final ReducePriceActivity activity = Robolectric.buildActivity(ReducePriceActivity.class,
                new Intent().putExtra("from", "home")).setup().visible().get();
        assertTrue(AppTestSupport.shows(activity, "宝马3系 2021款 1.5T 自动舒适版"));
        assertTrue(AppTestSupport.waitFor(() -> activity.carTypeInfo != null));
        ViewGroup sortBar = (ViewGroup) activity.findViewById(AppResources.Id.sortlayout);

        sortBar.getChildAt(3).performClick();  // 车型
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ShellViews.text(types.getContentView(), 0, "SUV").performClick();
        assertTrue(AppTestSupport.waitFor(() -> "2".equals(lastAsked().get("car_type"))));

        sortBar.getChildAt(0).performClick();  // 排序
        PopupWindow sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = (ListView) ((ViewGroup) sorts.getContentView()).getChildAt(0);
        options.performItemClick(null, 2, 2);  // 价格最低
        assertTrue(AppTestSupport.waitFor(() -> "2".equals(lastAsked().get("sort"))));

        assertTrue(AppTestSupport.shows(activity, "电话"));
        ShellViews.tap(activity, "电话");
        assertTrue(AppTestSupport.waitFor(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && Intent.ACTION_CALL.equals(next.getAction())
                    && "tel:4008-123-450".equals(next.getData().toString());
        }));
        assertEquals("7001", ApiServer.sent("/dbm/dealer/phone").get(0).get("fid"));
    }
}
